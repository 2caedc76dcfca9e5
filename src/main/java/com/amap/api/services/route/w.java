package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a WalkRouteResult from a parcel; newArray returns a sized array.
 */
final class w
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new WalkRouteResult(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return new WalkRouteResult[paramInt];
	}
}
