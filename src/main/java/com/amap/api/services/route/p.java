package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a BusRouteQuery from a parcel; newArray returns a sized array.
 */
final class p
	implements Parcelable.Creator {
	public final Object createFromParcel(Parcel paramParcel) {
		return new RouteSearch.BusRouteQuery(paramParcel);
	}

	public final Object[] newArray(int paramInt) {
		return new RouteSearch.BusRouteQuery[paramInt];
	}
}
