package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a WalkRouteQuery from a parcel; newArray returns a sized array.
 */
final class s
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new RouteSearch.WalkRouteQuery(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return new RouteSearch.WalkRouteQuery[paramInt];
	}
}
