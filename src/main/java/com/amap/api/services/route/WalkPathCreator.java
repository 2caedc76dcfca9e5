/*
 * Parcelable.Creator for WalkPath: createFromParcel hands the parcel to WalkPath's parcel
 * constructor, which reads the fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a WalkPath from a parcel.
 */
final class WalkPathCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new WalkPath(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
