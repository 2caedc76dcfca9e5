package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a DriveRouteResult from a parcel; newArray returns a sized array.
 */
final class i
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new DriveRouteResult(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return new DriveRouteResult[paramInt];
	}
}
