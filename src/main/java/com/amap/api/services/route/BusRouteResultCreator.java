/*
 * Parcelable.Creator for BusRouteResult; createFromParcel delegates all field reading to
 * BusRouteResult's parcel constructor, so read order is defined there.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a BusRouteResult from a parcel; newArray returns a sized array.
 */
final class BusRouteResultCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new BusRouteResult(source);
	}

	public final Object[] newArray(int size)
	{
		return new BusRouteResult[size];
	}
}
