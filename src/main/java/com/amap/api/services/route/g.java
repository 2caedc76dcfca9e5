package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a Doorway from a parcel.
 */
final class g
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new Doorway(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
