/*
 * Converts an Amap bus route search result into a NavResult for the navigation listener. Each path
 * becomes a line, and each bus step in it adds a walking step and then a bus step, skipping
 * whichever is absent, with text built from localized format strings. The duration, cost and taxi
 * price are rounded to integers, the start and end names come from the owning nav wrapper, and a
 * failed or empty search reports NO_BUS instead.
 */
package com.dorrevik.mobile.map.amap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.OnRouteSearchListener;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;
import com.dorrevik.R;
import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.mobile.MobileApplication;
import com.dorrevik.mobile.map.AbsNavWrapper;
import com.dorrevik.mobile.map.AbsNavWrapper.ErrorType;
import com.dorrevik.mobile.map.NavListener;

import java.util.ArrayList;
import java.util.List;

public final class BusRouteCallback implements OnRouteSearchListener {
    
    /**
     * Package-private and set by AmapNavWrapper.setListener, and when it is null, results are
     * dropped.
     */
    NavListener listener;
    
    private AbsNavWrapper navWrapper;
    
    private String walkInstruction;
    
    private String busInstruction;
    
    public BusRouteCallback(AbsNavWrapper navWrapper) {
        this.navWrapper = navWrapper;
        // busInstruction takes the entry station, line, price and exit station in that order, and
        // walkInstruction takes the distance and the name of the next stop.
        walkInstruction = MobileApplication.instance.getString(R.string.walk_step_instruction);
        busInstruction = MobileApplication.instance.getString(R.string.bus_step_instruction);
    }
    
    @Override
    public void onBusRouteSearched(BusRouteResult result, int code) {
        // A nonzero code, a null result or an empty path list all count as no bus route.
        if (code == 0 && result != null && result.getPaths() != null
                && result.getPaths().size() > 0) {
            
            NavResult navResult = new NavResult();
            navResult.lines = new ArrayList<>();
            
            walkInstruction = MobileApplication.instance.getString(R.string.walk_step_instruction);

            for (BusPath path : result.getPaths()) {
                NavResult.NavLine navLine = new NavResult.NavLine();
                List<BusStep> steps = path.getSteps();
                if (steps != null) {
                    navLine.steps = new ArrayList<>();
                    for (BusStep step : steps) {
                        RouteBusWalkItem walkItem = step.getWalk();
                        RouteBusLineItem lineItem = step.getBusLine();
                        
                        // 步行
                        NavResult.NavStep navStep = buildWalkStep(lineItem, walkItem);
                        // buildWalkStep returns null when a step has no walk part and buildBusStep
                        // returns null when it has no bus line, so one step may add zero, one or
                        // two entries.
                        if (navStep != null) {
                            navLine.steps.add(navStep);
                        }

                        // 公车
                        navStep = buildBusStep(lineItem);
                        if (navStep != null) {
                            navLine.steps.add(navStep);
                        }
                    }
                }
                // The duration is divided by 60 and rounded by rint, which sends ties to even:
                // 1470 gives 24.5 and so 24, while 1530 gives 25.5 and so 26.
                navLine.duration = (int) Math.rint(path.getDuration() / 60f);
                navLine.cost = (int) Math.rint(path.getCost());
                navResult.lines.add(navLine);
            }
            navResult.taxi = new NavResult.NavTaxi();
            // The taxi price is set once for the whole result, not once per line.
            navResult.taxi.totalPrice = (int)Math.rint(result.getTaxiCost());
            navResult.startName = navWrapper.getStartName();
            navResult.endName = navWrapper.getEndName();
            if (listener != null) {
                listener.onNavResult(navResult);
            }
        }
        else if (listener != null) {
            listener.onNavError(ErrorType.NO_BUS);
        }
    }
    
    /*
     * 公共汽车
     */
    private NavResult.NavStep buildBusStep(RouteBusLineItem lineItem) {
        NavResult.NavStep step = null;
        if (lineItem != null) {
            step = new NavResult.NavStep();
            
            String lineName = lineItem.getBusLineName();
            String enterStationName = lineItem.getDepartureBusStation().getBusStationName();
            String exitStationName = lineItem.getArrivalBusStation().getBusStationName();

            String busLine ="";
            String price = "";
            try {
                // Splits a name shaped like A(B--C), where the part before '(' becomes the line
                // and the text between '--' and ')' becomes the price, giving A and C here. If '('
                // is missing, the first substring throws and both stay empty. If ')' is missing,
                // the price substring throws, so the line is kept and the price stays empty.
                busLine = lineName.substring(0, lineName.indexOf("("));
                price = lineName.substring(lineName.indexOf("--") + 2, lineName.indexOf(")"));
            } catch (Exception e) {
            }
            step.stepInstruction = String.format(busInstruction, enterStationName, busLine, price, exitStationName);
            step.isVehicle = true;

            // 起点坐标
            step.startPoint = LatLonConverter.toMapLocation(lineItem.getPolyline().get(0));
            step.entraceName = enterStationName;
            step.exitName = exitStationName;
        }
        return step;
    }

    /*
     * 步行
     */
    private NavResult.NavStep buildWalkStep(RouteBusLineItem lineItem, RouteBusWalkItem walkItem) {
        NavResult.NavStep step = null;
        if (walkItem != null) {
            step = new NavResult.NavStep();
            
            // 构造显示文字
            String distance = (int) Math.rint(walkItem.getDistance()) + "";
            // The walk leads to the bus stop of the same step, or to the end name when that step
            // has no bus line.
            String nextName = lineItem == null ? navWrapper.getEndName() : lineItem.getDepartureBusStation().getBusStationName();
            step.stepInstruction = String.format(walkInstruction, distance, nextName);
            step.isVehicle = false;
            
            // 构造坐标
            List<WalkStep> steps = walkItem.getSteps();
            if (steps != null && !steps.isEmpty()) {
                step.wayPoints = new ArrayList<>();
                // Only the first and last points of each walk segment's polyline are kept, so a
                // segment adds two way points, or the same point twice if its polyline has only
                // one.
                for (WalkStep walkStep : steps) {
                    List<LatLonPoint> wayPoints = walkStep.getPolyline();
                    if (wayPoints != null && !wayPoints.isEmpty()) {
                        // 起点
                        MapLocation location = LatLonConverter.toMapLocation(wayPoints.get(0));
                        step.wayPoints.add(location);
                        // 终点
                        location = LatLonConverter.toMapLocation(wayPoints.get(wayPoints.size()-1));
                        step.wayPoints.add(location);
                    }
                }
                // startPoint stays unset when no segment had any points.
                if (!step.wayPoints.isEmpty()) {
                    // 起点
                    step.startPoint = step.wayPoints.get(0);
                }
            }
        }
        return step;
    }
}
