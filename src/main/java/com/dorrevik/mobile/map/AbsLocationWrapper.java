/*
 * Base class for a location source that takes either a single fix or a repeating scan and reports
 * to one listener. requestOnce and startScan set the mode first, which also sets intervalMs, and
 * only then call the subclass's start, so start always sees a matching interval. Calling
 * setRequestType on its own changes the mode and interval but starts nothing.
 */
package com.dorrevik.mobile.map;

import android.content.Context;

/**
 * <pre>
 * <b>描述</b>：地图定位的封装<br>
 */
public abstract class AbsLocationWrapper {

    /**
     * <pre>
     * <b>描述</b>：定位模式<br>
     */
    public enum LocationRequestType {
        /**
         * 仅一次定位
         */
    	ONCE,
    	
        /**
         * 循环定位
         */
        SCAN
    }

    protected Context context;

    protected int intervalMs;
    
    protected LocationRequestType requestType = LocationRequestType.ONCE;
    
    protected LocationListener listener = null;
    
    public AbsLocationWrapper(Context context) {
        // Stores the application context, so the wrapper keeps no activity alive.
        this.context = context.getApplicationContext();
    }
    
    protected abstract void start();
    
    /**
     * 发起一次定位请求，定位后自动停止
     */
    public final void requestOnce() {
    	setRequestType(LocationRequestType.ONCE);
        start();
    }
    
    /**
     * 开始定位扫描，定期会收到位置信息，直到方法<code>stop</code>被调用
     */
    public final void startScan() {
    	setRequestType(LocationRequestType.SCAN);
        start();
    }
    
    public final void setRequestType(LocationRequestType requestType) {
    	this.requestType = requestType;
    	if(requestType == LocationRequestType.SCAN) {
        	// Subclasses pass this interval to their location request.
        	intervalMs = 1000;
        } else {
        	// -1 表示只定位一次
        	intervalMs = -1;
        }
    }
    
    public final void setListener(LocationListener listener) {
		this.listener = listener;
	}

	public abstract void stop();
}
