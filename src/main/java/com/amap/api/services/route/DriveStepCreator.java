/*
 * Parcelable.Creator for DriveStep: createFromParcel hands the parcel to DriveStep's parcel
 * constructor, which reads the fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a DriveStep from a parcel.
 */
final class DriveStepCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new DriveStep(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
