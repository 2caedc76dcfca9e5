/*
 * Parcelable.Creator for Doorway: createFromParcel hands the parcel to Doorway's parcel
 * constructor, which reads the fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a Doorway from a parcel.
 */
final class DoorwayCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new Doorway(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
