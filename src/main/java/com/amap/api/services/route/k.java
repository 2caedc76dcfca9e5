package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a Path from a parcel.
 */
final class k
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new Path(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
