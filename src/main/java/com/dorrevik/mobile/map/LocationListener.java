package com.dorrevik.mobile.map;

import com.dorrevik.lib.vo.MapLocation;

/**
 * <pre>
 * <b>描述</b>：监听地图定位回调<br>
 */
public interface LocationListener {
    /**
     * 定位完成时回调
     * @param location 定位结果
     * @param success 成功与否
     */
    void onLocation(MapLocation location, boolean success);
}
