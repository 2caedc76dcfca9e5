package com.amap.api.services.route;

public abstract interface b
{
  /**
   * a.run passes 0 on success and a null result on AMapException.
   */
  public abstract void a(BusRouteResult paramBusRouteResult, int paramInt);
}
