/*
 * Parcelable.Creator for RouteBusWalkItem: createFromParcel hands the parcel to RouteBusWalkItem's
 * parcel constructor, which reads its fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a RouteBusWalkItem from a parcel.
 */
final class RouteBusWalkItemCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new RouteBusWalkItem(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
