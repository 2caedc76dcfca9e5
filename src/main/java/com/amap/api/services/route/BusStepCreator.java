/*
 * Parcelable.Creator for BusStep: createFromParcel hands the parcel to BusStep's parcel
 * constructor, which reads the fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a BusStep from a parcel.
 */
final class BusStepCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new BusStep(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
