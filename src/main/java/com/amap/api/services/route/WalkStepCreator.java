/*
 * Parcelable.Creator for WalkStep: createFromParcel hands the parcel to WalkStep's parcel
 * constructor, which reads the fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a WalkStep from a parcel.
 */
final class WalkStepCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new WalkStep(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
