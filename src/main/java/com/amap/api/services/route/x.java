package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a WalkStep from a parcel.
 */
final class x
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new WalkStep(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
