// Stands in for the map SDK's route search: the listener, context and result handler that BusRouteSearchThread and RouteSearchHandler use.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

public class RouteSearch {
    public OnRouteSearchListener listener;
    public Context context;
    final RouteSearchHandler handler;

    public RouteSearch(Context context) {
        this.context = context;
        this.handler = new RouteSearchHandler(this);
    }

    public static class FromAndTo {
        public final LatLonPoint from;
        public final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        FromAndTo(Parcel in) {
            this(null, null);
        }
    }

    public static class BusRouteQuery {
        public final FromAndTo fromAndTo;
        public final int mode;
        public final String city;
        public final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        BusRouteQuery(Parcel in) {
            this(null, 0, null, 0);
        }

        /** A copy, so the running search is not changed by its caller. */
        public BusRouteQuery clone() {
            return new BusRouteQuery(fromAndTo, mode, city, nightFlag);
        }
    }

    public static class DriveRouteQuery {
        DriveRouteQuery(Parcel in) {
        }
    }

    public static class WalkRouteQuery {
        WalkRouteQuery(Parcel in) {
        }
    }
}
