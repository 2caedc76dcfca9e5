/*
 * Callback that RouteSearchHandler invokes on its handler's thread once a bus search finishes.
 */
package com.amap.api.services.route;

public abstract interface OnRouteSearchListener
{
  /**
   * BusRouteSearchThread.run passes 0 on success and a null result on AMapException.
   */
  public abstract void onBusRouteSearched(BusRouteResult result, int errorCode);
}
