/*
 * Parcelable.Creator for RouteSearch.DriveRouteQuery; the field read order lives in the query's
 * parcel constructor, which createFromParcel simply calls with the given parcel.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a DriveRouteQuery from a parcel; newArray returns a sized array.
 */
final class DriveRouteQueryCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new RouteSearch.DriveRouteQuery(source);
	}

	public final Object[] newArray(int size)
	{
		return new RouteSearch.DriveRouteQuery[size];
	}
}
