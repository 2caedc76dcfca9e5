/*
 * Parcelable.Creator for RouteBusLineItem: createFromParcel hands the parcel to RouteBusLineItem's
 * parcel constructor, which reads its fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a RouteBusLineItem from a parcel.
 */
final class RouteBusLineItemCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new RouteBusLineItem(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
