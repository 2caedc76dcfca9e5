package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a DriveStep from a parcel.
 */
final class j
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new DriveStep(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
