/*
 * Parcelable.Creator for RouteSearch.FromAndTo: rebuilds one through its parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class FromAndToCreator
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel source)
	{
		return new RouteSearch.FromAndTo(source);
	}

	public final Object[] newArray(int size)
	{
		return new RouteSearch.FromAndTo[size];
	}
}
