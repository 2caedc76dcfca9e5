package com.amap.api.services.route;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.BusRouteRequest;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.RequestCheck;

/**
 * Runs one bus route query off the calling thread and reports the outcome through the search's
 * handler.
 */
public final class a extends Thread
{
  final RouteSearch b;
  final RouteSearch.BusRouteQuery a;

  public a(RouteSearch paramRouteSearch, RouteSearch.BusRouteQuery paramBusRouteQuery)
  {
    this.b = paramRouteSearch;
    this.a = paramBusRouteQuery;
  }

  // Runs the bus route query and always posts the outcome to the search's handler.
  public final void run() {
	  BusRouteResult bRouteResult=null;
    Message localMessage = new Message();
    localMessage.what = 10;
    Bundle localBundle = new Bundle();
    try
    {
        RouteSearch routeSearch = this.b;
        RequestCheck.checkContext(routeSearch.b);
        RouteSearch.BusRouteQuery query = this.a.e();
        BusRouteResult result = (BusRouteResult) new BusRouteRequest(query, PlaceList.getInstance(routeSearch.b)).request();
        if (result != null)
          result.a(query);
        bRouteResult = result;
        localBundle.putInt("errorCode", 0);
        // The finally block still runs after this return, so a message is posted on success and on
        // AMapException.
        return;
    }
    catch (AMapException localAMapException)
    {
      // On failure obj stays null and the bundle carries the exception's error code.
      localBundle.putInt("errorCode", localAMapException.getErrorCode());
    }
    finally
    {
            localMessage.obj = bRouteResult;
            localMessage.setData(localBundle);
            this.b.c.sendMessage(localMessage);
    	
    }
    
  }
}
