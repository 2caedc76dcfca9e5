package com.dorrevik.mobile.map;

import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.mobile.map.AbsNavWrapper.ErrorType;

/**
 * <pre>
 * <b>描述</b>：监听地图导航搜索回调<br>
 */
public interface NavListener {
    /**
     * 搜索完成时调用
     * @param result 搜索结果
     */
    void onNavResult(NavResult result);

    /**
     * 搜索失败时调用
     * @param type 错误类型
     */
    void onNavError(ErrorType type);
}
