package com.dorrevik.mobile.map;

import android.content.Context;

/**
 * <pre>
 * <b>描述</b>：导航的封装<br>
 */
public abstract class AbsNavWrapper {

    /**
     * <pre>
     * <b>描述</b>：地图错误类型<br>
     */
    public enum ErrorType {
        /**
         * 地区模糊
         */
        AMBIGUOUS,

        /**
         * 未找到公车路线
         */
        NO_BUS,

        /**
         * 未找到搜索地点
         */
        RESULT_NOT_FOUND,

        /**
         * 地点过于临近，无需搜索路线
         */
        TOO_NEAR,

        /**
         * 未知错误
         */
        UNKNOWN
    }
    
    /**
     * Stored as given, unlike AbsLocationWrapper, which keeps the application context.
     */
    protected Context context;

    // 地区
    protected String city;
    // 起点名称
    protected String startName;
    // 终点名称
    protected String endName;
    // 回调
    protected NavListener listener;
    
    public AbsNavWrapper(Context context) {
        this.context = context;
    }
    
    /**
     * 开始搜索
     */
    public abstract void search();
    
    /**
     * 设置起点经纬度
     * @param latitude 起点纬度
     * @param longitude 起点经度
     */
    public abstract void setStartLocation(double latitude, double longitude);
    
    /**
     * 设置搜索结果回调
     * @param listener 回调
     */
    public void setListener(NavListener listener) {
        // Subclasses may override this to also wire the listener into their own search callbacks.
        this.listener = listener;
    }
    
    /**
     * 设置地区
     * @param city 地区
     */
    public final void setCity(String city) {
        // Used as the city both for geocoding the start and end names and for the route query.
        this.city = city;
    }

    /**
     * @return 起点名称
     */
    public final String getStartName() {
        return startName;
    }

    /**
     * 设置起点名称
     * @param startName 起点名称
     */
    public final void setStartName(String startName) {
        // When no coordinate is set, search resolves these names to coordinates; they are also
        // copied into the result.
        this.startName = startName;
    }

    /**
     * @return 终点名称
     */
    public final String getEndName() {
        return endName;
    }

    /**
     * 设置终点名称
     * @param endName 终点名称
     */
    public final void setEndName(String endName) {
        this.endName = endName;
    }
}
