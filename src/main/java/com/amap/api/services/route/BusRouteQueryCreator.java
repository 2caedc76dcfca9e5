/*
 * Parcelable.Creator for RouteSearch.BusRouteQuery; the field read order lives in the query's
 * parcel constructor, which createFromParcel simply calls with the parcel.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a BusRouteQuery from a parcel; newArray returns a sized array.
 */
final class BusRouteQueryCreator
	implements Parcelable.Creator {
	public final Object createFromParcel(Parcel source) {
		return new RouteSearch.BusRouteQuery(source);
	}

	public final Object[] newArray(int size) {
		return new RouteSearch.BusRouteQuery[size];
	}
}
