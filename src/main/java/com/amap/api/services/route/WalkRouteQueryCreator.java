/*
 * Parcelable.Creator for RouteSearch.WalkRouteQuery; the field read order lives in the query's
 * parcel constructor, which createFromParcel simply calls.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a WalkRouteQuery from a parcel; newArray returns a sized array.
 */
final class WalkRouteQueryCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new RouteSearch.WalkRouteQuery(source);
	}

	public final Object[] newArray(int size)
	{
		return new RouteSearch.WalkRouteQuery[size];
	}
}
