package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a WalkPath from a parcel.
 */
final class v
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new WalkPath(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
