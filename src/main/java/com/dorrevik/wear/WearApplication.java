/*
 * Keeps the running Application in a static field so other classes can reach its context.
 */
package com.dorrevik.wear;

import android.app.Application;

/**
 * Wear应用程序类。
 */
public class WearApplication extends Application {
	
	public static WearApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
