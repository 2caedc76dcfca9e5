package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a DriveRouteQuery from a parcel; newArray returns a sized array.
 */
final class q
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new RouteSearch.DriveRouteQuery(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return new RouteSearch.DriveRouteQuery[paramInt];
	}
}
