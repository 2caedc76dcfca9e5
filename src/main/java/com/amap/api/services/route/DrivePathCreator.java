/*
 * Parcelable.Creator for DrivePath: createFromParcel hands the parcel to DrivePath's parcel
 * constructor, which reads the fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a DrivePath from a parcel.
 */
final class DrivePathCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new DrivePath(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
