package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a BusPath from a parcel.
 */
final class c
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new BusPath(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
