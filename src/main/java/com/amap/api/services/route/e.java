package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a BusStep from a parcel.
 */
final class e
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new BusStep(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
