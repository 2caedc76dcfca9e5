/*
 * Static helpers that turn dp into pixels with the display density, measure font line height, and
 * move a map location by distance and bearing on a flat-earth approximation.
 */
package com.dorrevik.lib.util;

import android.content.Context;
import android.graphics.Paint;

import com.dorrevik.lib.vo.MapLocation;

/**
 * Screen density and screen-to-map helpers.
 */
public final class DensityUtils {

    /** Kilometres per degree of latitude. */
    private static final double KM_PER_DEGREE = 111.32;

    public static int dpToPx(Context context, float dp) {
        // Math.round rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 3 dp gives
        // 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Height of one line drawn with this paint. */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Direction in degrees (0 east, 90 north) of the screen offset (x, y), y pointing up. */
    public static double direction(float x, float y) {
        // atan2 covers all four quadrants: (1, 1) gives 45, (-1, 0) gives 180 and (0, -1) gives
        // -90, so results run from -180 to 180.
        return Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * The point km kilometres from location in the direction given (degrees, 0 east, 90 north).
     */
    public static MapLocation offsetLocation(MapLocation location, float km, double direction) {
        double rad = Math.toRadians(direction);
        MapLocation result = new MapLocation();
        result.lat = location.lat + km * Math.sin(rad) / KM_PER_DEGREE;
        // A degree of longitude shrinks by cos(latitude), hence the extra divisor: 10 km east at
        // latitude 60 moves lng by about 0.18 degrees, while 10 km north moves lat by about 0.09.
        result.lng = location.lng + km * Math.cos(rad) / (KM_PER_DEGREE * Math.cos(Math.toRadians(location.lat)));
        return result;
    }
}
