package com.amap.api.services.route;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class o extends Handler {
	final RouteSearch a;

	o(RouteSearch paramRouteSearch) {
		this.a = paramRouteSearch;
	}

	// Message 10 carries a bus route result; 11 and 12 are read but not delivered.
	public final void handleMessage(Message paramMessage) {
		// With no listener set, every message is dropped, bus results included.
		if (this.a.a != null) {
			if (paramMessage.what == 10) {
				Bundle localBundle1 = paramMessage.getData();
				// A message without a data bundle fires no callback.
				if (localBundle1 != null) {
					int j = localBundle1.getInt("errorCode");
					// obj is null whenever a.run caught an AMapException.
					this.a.a.a((BusRouteResult) paramMessage.obj, j);
				}
			} else if (paramMessage.what == 11) {
				Bundle localBundle3 = paramMessage.getData();
				if (localBundle3 != null) {
					localBundle3.getInt("errorCode");
				}
			} else if (paramMessage.what == 12) {
				Bundle localBundle2 = paramMessage.getData();
				if (localBundle2 != null) {
					localBundle2.getInt("errorCode");
				}
			}
		}
	}
}
