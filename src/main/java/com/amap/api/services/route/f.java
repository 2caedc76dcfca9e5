package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a District from a parcel.
 */
final class f
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new District(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
