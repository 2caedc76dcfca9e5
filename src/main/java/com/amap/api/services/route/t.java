package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a RouteSearchCity from a parcel.
 */
final class t
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new RouteSearchCity(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
