/*
 * Runs a bus route search on its own thread: the query is cloned, sent through BusRouteRequest
 * with the context's PlaceList, and the result or error code is packed into a message that
 * RouteSearchHandler turns into an onBusRouteSearched call on the handler's thread. The thread
 * shares the RouteSearch's context and handler with it and reads them without locking.
 */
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
public final class BusRouteSearchThread extends Thread
{
  final RouteSearch search;
  final RouteSearch.BusRouteQuery query;

  public BusRouteSearchThread(RouteSearch search, RouteSearch.BusRouteQuery query)
  {
    this.search = search;
    this.query = query;
  }

  // Runs the bus route query and always posts the outcome to the search's handler.
  public final void run() {
	  BusRouteResult routeResult=null;
    Message message = new Message();
    // 10 is the code RouteSearchHandler routes to onBusRouteSearched.
    message.what = 10;
    Bundle data = new Bundle();
    try
    {
        RouteSearch routeSearch = this.search;
        RequestCheck.checkContext(routeSearch.context);
        // Cloning keeps the request apart from the caller's query object, so edits made while the
        // thread runs reach neither the request nor the query attached to the result.
        RouteSearch.BusRouteQuery query = this.query.clone();
        BusRouteResult result = (BusRouteResult) new BusRouteRequest(query, PlaceList.getInstance(routeSearch.context)).request();
        if (result != null)
          result.setBusQuery(query);
        routeResult = result;
        data.putInt("errorCode", 0);
        // The finally block still runs after this return, so a message is posted on success and on
        // AMapException.
        return;
    }
    catch (AMapException e)
    {
      // On failure obj stays null and the bundle carries the exception's error code.
      data.putInt("errorCode", e.getErrorCode());
    }
    finally
    {
            message.obj = routeResult;
            message.setData(data);
            this.search.handler.sendMessage(message);
    	
    }
    
  }
}
