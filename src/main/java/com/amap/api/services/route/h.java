package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a DrivePath from a parcel.
 */
final class h
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new DrivePath(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
