package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a RouteBusLineItem from a parcel.
 */
final class l
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new RouteBusLineItem(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
