// Stands in for the map SDK's route request: bus routes (walk, one bus line, walk) computed from the query's two points.
package com.amap.api.services.core;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class BusRouteRequest {
    /** Points closer than this (metres) get no bus path. */
    private static final double TOO_NEAR = 1000;
    private static final float WALK_SPEED = 1.2f;
    private static final float BUS_SPEED = 6f;
    private static final int BUS_WAIT = 300;

    private final Object query;
    private final PlaceList places;

    public BusRouteRequest(Object query, PlaceList places) {
        this.query = query;
        this.places = places;
    }

    public Object request() throws AMapException {
        RouteSearch.FromAndTo fromAndTo = ((RouteSearch.BusRouteQuery) query).fromAndTo;
        if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null) {
            throw new AMapException("invalid params: no start or end point");
        }
        LatLonPoint from = fromAndTo.from;
        LatLonPoint to = fromAndTo.to;
        double distance = PlaceList.distance(from, to);
        List<BusPath> paths = new ArrayList<>();
        if (distance >= TOO_NEAR) {
            // Stops 15% of the way from each end, at most 400 m from it.
            double k = Math.min(0.15 * distance, 400) / distance;
            LatLonPoint enter = between(from, to, k);
            LatLonPoint exit = between(from, to, 1 - k);
            String enterName = stopName(enter);
            String exitName = stopName(exit);
            RouteBusWalkItem walkIn = walk(from, enter);
            RouteBusWalkItem walkOut = walk(exit, to);
            double ride = PlaceList.distance(enter, exit);
            // Two lines between the same stops: K stops everywhere, E is an express, faster and one more.
            for (int express = 0; express < 2; express++) {
                String lineName = (express == 0 ? "K" : "E") + (int) Math.ceil(distance / 1000) + "(" + enterName + "--" + exitName + ")";
                RouteBusLineItem line = new RouteBusLineItem(lineName, new BusStationItem(enterName),
                        new BusStationItem(exitName), Arrays.asList(enter, between(from, to, 0.5), exit));
                float fare = 2 + express + (float) Math.max(0, Math.ceil((ride - 10000) / 5000));
                float seconds = (walkIn.getDistance() + walkOut.getDistance()) / WALK_SPEED + BUS_WAIT + (float) ride / (BUS_SPEED * (1 + express / 2f));
                paths.add(new BusPath(fare, seconds, Arrays.asList(new BusStep(walkIn, line), new BusStep(walkOut, null))));
            }
        }
        // Taxi: 13 for the first 3 km of road (1.3 times the straight line), then 2.3 a km.
        float taxi = (float) (13 + Math.max(0, distance * 1.3 - 3000) / 1000 * 2.3);
        return new BusRouteResult(paths, taxi);
    }

    private static LatLonPoint between(LatLonPoint from, LatLonPoint to, double k) {
        return new LatLonPoint(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * k, from.getLongitude() + (to.getLongitude() - from.getLongitude()) * k);
    }

    private static RouteBusWalkItem walk(LatLonPoint from, LatLonPoint to) {
        return new RouteBusWalkItem((float) PlaceList.distance(from, to),
                Collections.singletonList(new WalkStep(Arrays.asList(from, to))));
    }

    private String stopName(LatLonPoint point) {
        String[] place = places.nearest(point.getLatitude(), point.getLongitude(), 2000);
        return place != null ? place[0] + " Stop" : String.format(Locale.US, "Stop %.4f %.4f", point.getLatitude(), point.getLongitude());
    }
}
