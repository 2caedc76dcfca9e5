/*
 * Parcelable.Creator for SearchCity: createFromParcel hands the parcel to SearchCity's parcel
 * constructor, which reads its fields back in order.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a SearchCity from a parcel.
 */
final class SearchCityCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new SearchCity(source);
	}

	public final Object[] newArray(int size)
	{
		return null;
	}
}
