/*
 * Parcelable.Creator for WalkRouteResult; createFromParcel delegates all field reading to
 * WalkRouteResult's parcel constructor, so read order is defined there.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a WalkRouteResult from a parcel; newArray returns a sized array.
 */
final class WalkRouteResultCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new WalkRouteResult(source);
	}

	public final Object[] newArray(int size)
	{
		return new WalkRouteResult[size];
	}
}
