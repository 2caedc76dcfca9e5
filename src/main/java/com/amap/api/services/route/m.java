package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a RouteBusWalkItem from a parcel.
 */
final class m
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new RouteBusWalkItem(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return null;
	}
}
