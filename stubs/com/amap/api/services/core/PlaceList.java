// Stands in for the map SDK's search service: here the small place list (name, city, street, lat, lng) behind geocoding, tips, routes and weather.
package com.amap.api.services.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlaceList {
    private static final String[][] PLACES = {
            {"Tiananmen", "Beijing", "East Chang'an Avenue", "39.9087", "116.3975"},
            {"Forbidden City", "Beijing", "Jingshan Front Street", "39.9163", "116.3972"},
            {"Wangfujing", "Beijing", "Wangfujing Street", "39.9149", "116.4109"},
            {"Beijing Railway Station", "Beijing", "Maojiawan Hutong", "39.9029", "116.4270"},
            {"Sanlitun", "Beijing", "Sanlitun Road", "39.9334", "116.4553"},
            {"Peking University", "Beijing", "Yiheyuan Road", "39.9869", "116.3059"},
            {"Summer Palace", "Beijing", "Xinjiangongmen Road", "39.9999", "116.2755"},
            {"People's Square", "Shanghai", "Middle Xizang Road", "31.2304", "121.4737"},
            {"The Bund", "Shanghai", "East Zhongshan No.1 Road", "31.2400", "121.4900"},
            {"Lujiazui", "Shanghai", "Century Avenue", "31.2397", "121.4998"},
            {"Canton Tower", "Guangzhou", "Yuejiang West Road", "23.1066", "113.3245"},
            {"Guangzhou East Railway Station", "Guangzhou", "Linhe West Road", "23.1506", "113.3248"},
    };
    private static final PlaceList PLACE_LIST = new PlaceList();

    public static PlaceList getInstance(Context context) {
        return PLACE_LIST;
    }

    /** The place named so, or on the street so named (any case), in the city when one is given; null when none. */
    public String[] find(String name, String city) {
        for (String[] place : PLACES) {
            if ((place[0].equalsIgnoreCase(name.trim()) || place[2].equalsIgnoreCase(name.trim())) && inCity(place, city)) {
                return place;
            }
        }
        return null;
    }

    /** Places whose name contains the keyword (any case), in the city when one is given. */
    public List<String[]> search(String keyword, String city) {
        List<String[]> found = new ArrayList<>();
        for (String[] place : PLACES) {
            if (place[0].toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)) && inCity(place, city)) {
                found.add(place);
            }
        }
        return found;
    }

    /** The nearest place within maxMetres, or null. */
    public String[] nearest(double lat, double lng, double maxMetres) {
        String[] best = null;
        for (String[] place : PLACES) {
            double d = distance(lat, lng, Double.parseDouble(place[3]), Double.parseDouble(place[4]));
            if (d <= maxMetres) {
                maxMetres = d;
                best = place;
            }
        }
        return best;
    }

    public static LatLonPoint point(String[] place) {
        return new LatLonPoint(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static double distance(LatLonPoint from, LatLonPoint to) {
        return distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
    }

    private static boolean inCity(String[] place, String city) {
        return city == null || city.isEmpty() || place[1].equalsIgnoreCase(city);
    }
}
