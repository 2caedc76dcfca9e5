package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a SearchCity from a parcel.
 */
final class u
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new SearchCity(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
