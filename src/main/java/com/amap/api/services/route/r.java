package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class r
	implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new RouteSearch.FromAndTo(paramParcel);
	}

	public final Object[] newArray(int paramInt)
	{
		return new RouteSearch.FromAndTo[paramInt];
	}
}
