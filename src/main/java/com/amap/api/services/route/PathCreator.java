/*
 * Parcelable.Creator for Path: createFromParcel hands the parcel to Path's parcel constructor,
 * which reads the fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a Path from a parcel.
 */
final class PathCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new Path(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
