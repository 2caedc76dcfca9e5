/*
 * Parcelable.Creator for BusPath: createFromParcel hands the parcel to BusPath's parcel
 * constructor, which reads the fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a BusPath from a parcel.
 */
final class BusPathCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new BusPath(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
