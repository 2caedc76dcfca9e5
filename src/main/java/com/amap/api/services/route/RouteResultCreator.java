/*
 * Parcelable.Creator for RouteResult; createFromParcel delegates all field reading to
 * RouteResult's parcel constructor, so the read order is defined there.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RouteResult from a parcel; newArray returns a sized array.
 */
final class RouteResultCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new RouteResult(source);
	}

	public final Object[] newArray(int size)
	{
		return new RouteResult[size];
	}
}
