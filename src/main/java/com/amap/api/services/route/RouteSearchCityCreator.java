/*
 * Parcelable.Creator for RouteSearchCity: createFromParcel hands the parcel to RouteSearchCity's
 * parcel constructor, which reads its fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a RouteSearchCity from a parcel.
 */
final class RouteSearchCityCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new RouteSearchCity(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
