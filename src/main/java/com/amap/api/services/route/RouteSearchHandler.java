/*
 * Handler that turns messages posted by the search threads into listener callbacks. Built with the
 * no-argument Handler constructor, it binds to the looper of the thread that creates it, so the
 * callbacks run on that thread rather than on the search thread.
 */
package com.amap.api.services.route;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class RouteSearchHandler extends Handler {
	/**
	 * The listener is read from here on each message, so a listener set after a search started
	 * still receives that search's result.
	 */
	final RouteSearch routeSearch;

	RouteSearchHandler(RouteSearch routeSearch) {
		this.routeSearch = routeSearch;
	}

	// Message 10 carries a bus route result; 11 and 12 are read but not delivered.
	public final void handleMessage(Message message) {
		// With no listener set, every message is dropped, bus results included.
		if (this.routeSearch.listener != null) {
			if (message.what == 10) {
				Bundle data = message.getData();
				// A message without a data bundle fires no callback.
				if (data != null) {
					// obj is null whenever BusRouteSearchThread.run caught an AMapException.
					this.routeSearch.listener.onBusRouteSearched((BusRouteResult) message.obj, data.getInt("errorCode"));
				}
			} else if (message.what == 11) {
				Bundle data = message.getData();
				if (data != null) {
					data.getInt("errorCode");
				}
			} else if (message.what == 12) {
				Bundle data = message.getData();
				if (data != null) {
					data.getInt("errorCode");
				}
			}
		}
	}
}
