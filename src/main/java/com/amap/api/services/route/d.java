package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a BusRouteResult from a parcel; newArray returns a sized array.
 */
final class d
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new BusRouteResult(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return new BusRouteResult[paramInt];
	}
}
