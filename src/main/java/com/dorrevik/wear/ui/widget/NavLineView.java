/*
 * Draws the waypoints of one navigation step as a white polyline on a green background. Each
 * waypoint's lat/lng is projected to screen pixels around the current location, which sits at the
 * screen centre. Call setStep first, then setCurrentLocation. setCurrentLocation recomputes the
 * screen points and posts a redraw, and onDraw strokes the path and adds start and end dots. If no
 * point falls on screen, the visible area is widened a bounded number of times.
 */
package com.dorrevik.wear.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dorrevik.R;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.util.DensityUtils;
import com.dorrevik.lib.util.SoundLoadListener;
import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.lib.vo.NavResult;

import java.util.ArrayList;
import java.util.List;

public class NavLineView extends View {
    private Paint borderPaint = new Paint(),startPointPaint = new Paint(),endPointPaint = new Paint();
    private NavResult.NavStep step;
    private MapLocation currentLocation;
    /**
     * The span passed to DensityUtils.offsetLocation. It is reset to .05 on each location update
     * and can double up to .2.
     */
    private float region;
    private int backgroundColor,pointRadius,greenColor;
    private int[] screenSize;
    /**
     * These are derived once from the screen size: east from the vector (width/2, height/2) and
     * west from (-width/2, -height/2), relative to the centre. They are passed to offsetLocation
     * to find the two reference corners.
     */
    private double eastOffset,westOffset;
    private Path path = new Path();
    private ArrayList<float[]> screenPoints,cachedScreenPoints;

    public NavLineView(Context context) {
        this(context, null);
    }

    public NavLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int stroke = DensityUtils.dpToPx(context, 5);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(stroke);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setDither(true);

        pointRadius = DensityUtils.dpToPx(context, 5);
        startPointPaint.setAntiAlias(true);
        startPointPaint.setColor(Color.parseColor("#9BCD3F"));
        startPointPaint.setStyle(Paint.Style.FILL);
        startPointPaint.setDither(true);

        endPointPaint.setAntiAlias(true);
        endPointPaint.setColor(Color.parseColor("#F80654"));
        endPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        endPointPaint.setDither(true);

       greenColor = getResources().getColor(R.color.green);
        backgroundColor = greenColor;
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        final DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenSize = new int[] {dm.widthPixels, dm.heightPixels};
        final float xOffset = screenSize[0]/2f, yOffset= screenSize[1]/2f;
        eastOffset = DensityUtils.direction(screenSize[0]-xOffset, yOffset);
        westOffset = DensityUtils.direction(0-xOffset, yOffset-screenSize[1]);
    }
    
    private void drawPoint(Canvas canvas,Paint paint,final float[] screenPoint) {
        // Dots that fall off screen are skipped, while the path itself is still drawn and the
        // canvas clips it.
        if (!isOffScreen(screenPoint)) {
            canvas.drawCircle(screenPoint[0], screenPoint[1], pointRadius,
                    paint);
        }
    }
    private boolean isOffScreen(final float[] screenPoint) {
        // The edges are inclusive, so a point exactly at x == width still counts as on screen.
        return screenPoint[0] < 0
                || screenPoint[0] > screenSize[0] || screenPoint[1] < 0
                || screenPoint[1] > screenSize[1];
    }
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        // With no step, no location or no points, only the background is painted.
        if (screenPoints == null||screenPoints.isEmpty()) {
            return;
        }
        float[] point = screenPoints.get(0);
        path.reset();
        path.moveTo(point[0], point[1]);
        for (int i = 1, size = screenPoints.size(); i < size; ++i) {
            point = screenPoints.get(i);
            path.lineTo(point[0], point[1]);
        }
        canvas.drawPath(path, borderPaint);
        // The start dot is the first point and the end dot is the last. With a single waypoint
        // both are drawn at the same spot, and the end colour ends up on top.
        point = screenPoints.get(0);
        drawPoint(canvas, startPointPaint, point);
        point = screenPoints.get(screenPoints.size() - 1);
        drawPoint(canvas, endPointPaint, point);
    }

    /**
     * 设置当前位置用以跟屏幕中心对比；先确定可见范围，若没有点在屏幕范围内，则将可见范围扩大直至有点可见或达到上限；
     */
    public void setCurrentLocation(final MapLocation currentLocation) {
        // Locking on the class object serializes updates across every NavLineView instance, not
        // just this one.
        synchronized (NavLineView.class) {
            this.currentLocation = currentLocation;
            region = .05f;
            ArrayList<float[]> screenPoints = null;
            // This loop runs at most once because of the break, so it acts as an if. A null
            // location or a missing or empty step leaves screenPoints null.
            while (currentLocation != null && step!=null&&step.wayPoints!=null&& !step.wayPoints.isEmpty()) {
                screenPoints = calcScreenPoints();
                break;
            }
            this.screenPoints = screenPoints;
            // postInvalidate rather than invalidate, so this may be called from a non-UI thread.
            postInvalidate();
        }
    }

    /**
     * 根据当前坐标和区域宽度计算当前位置每一个要素点屏幕坐标
     */
    private ArrayList<float[]> calcScreenPoints() {
        ArrayList<float[]> screenPoints = new ArrayList<float[]>();
        final MapLocation eastLocation = DensityUtils.offsetLocation(currentLocation, region, eastOffset);
        final MapLocation westLocation = DensityUtils.offsetLocation(currentLocation, region, westOffset);
        final double eastLng = eastLocation.lng, westLng = westLocation.lng, eastLat = eastLocation.lat, westLat =westLocation.lat;
        // dx and dy are degrees per pixel. For example, with a 320 px wide screen and eastLng -
        // westLng = 0.032, dx is 0.0001. A waypoint 0.016 east of westLng then maps to x = 160,
        // the centre.
        final double dx = (eastLng - westLng) / screenSize[0],
                dy = (eastLat - westLat) / screenSize[1];
        final List<MapLocation> pois = step.wayPoints;
        int size = pois.size();
        ClassNames.logClassName(this);
        int onScreenCount = 0;
        for (int i = 0; i < size; i++) {
            final MapLocation poi = pois.get(i);
            final float x = (float) ((poi.lng - westLng) / dx);
            // Y is measured downward from eastLat, so a larger latitude gives a smaller y,
            // matching screen coordinates where y grows downward.
            final float y = (float) ((eastLat - poi.lat) / dy);
            if (cachedScreenPoints == null) {
                cachedScreenPoints = new ArrayList<float[]>();
            }
            float[] screenPoint;
            if ( i < cachedScreenPoints.size()) {
                screenPoint = cachedScreenPoints.get(i);
                screenPoint[0] = x;
                screenPoint[1] = y;
            } else {
                screenPoint = new float[] {x, y};
            }
            screenPoints.add(screenPoint);
            if (!isOffScreen(screenPoint)) {
                ++onScreenCount;
            }
        }
        // With no visible point, region goes .05 to .1 to .2 over at most two recursive calls. At
        // .2 the far-from-line sound plays and the off-screen points are still returned.
        if (onScreenCount == 0) {
            if (region < .2f) {
                region *= 2.f;
                ClassNames.logClassName(this);
                return calcScreenPoints();
            } else {
                SoundLoadListener.playSound(getContext(), R.string.far_from_walk_line);
            }
        }
        return screenPoints;
    }

    /**
     * This does not recompute anything; the new step is only projected on the next
     * setCurrentLocation.
     */
    public void setStep(NavResult.NavStep step) {
        this.step = step;
    }
}
