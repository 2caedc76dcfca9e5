/*
 * Chooses the map implementation from the configured channel type, and only CHINA yields the Amap
 * location and navigation wrappers.
 */
package com.dorrevik.mobile.map;

import android.content.Context;

import com.dorrevik.mobile.ProjectConfig;
import com.dorrevik.mobile.map.amap.AmapLocationWrapper;
import com.dorrevik.mobile.map.amap.AmapNavWrapper;

/**
 * <pre>
 * <b>描述</b>：地图Wrapper相关工厂<br>
 */
public final class MapWrapperFactory {

	/**
	 * 生成{@link AbsLocationWrapper}
	 * @return 地图定位对象
	 */
	public static AbsLocationWrapper createLocationWrapper(Context context) {
	    AbsLocationWrapper wrapper = null;
	    // Any other channel leaves the wrapper null, so callers must handle a null result.
	    switch (ProjectConfig.channelType) {
	        case CHINA:
	            wrapper = new AmapLocationWrapper(context);
	            break;
            default:
                break;
	    }
	    return wrapper;
	}

	/**
	 * 生成{@link AbsNavWrapper}
	 * @return 地图导航对象
	 */
	public static AbsNavWrapper createNavWrapper(Context context) {
	    AbsNavWrapper wrapper = null;
	    // The same rule applies here: any channel other than CHINA returns null.
	    switch (ProjectConfig.channelType) {
	        case CHINA:
	            wrapper = new AmapNavWrapper(context);
	            break;
            default:
                break;
	    }
	    return wrapper;
	}
}
