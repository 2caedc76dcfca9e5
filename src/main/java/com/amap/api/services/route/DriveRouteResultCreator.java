/*
 * Parcelable.Creator for DriveRouteResult; createFromParcel delegates all field reading to
 * DriveRouteResult's parcel constructor, so the read order is defined there.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a DriveRouteResult from a parcel; newArray returns a sized array.
 */
final class DriveRouteResultCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new DriveRouteResult(source);
	}

	public final Object[] newArray(int size)
	{
		return new DriveRouteResult[size];
	}
}
