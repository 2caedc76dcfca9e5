package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RouteResult from a parcel; newArray returns a sized array.
 */
final class n
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new RouteResult(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return new RouteResult[paramInt];
	}
}
