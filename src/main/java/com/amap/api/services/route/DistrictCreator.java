/*
 * Parcelable.Creator for District: createFromParcel hands the parcel to District's parcel
 * constructor, which reads the fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a District from a parcel.
 */
final class DistrictCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new District(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
