package com.dorrevik.lib.widget;

/**
 * 标记接口。
 */
public interface WidgetMarker {
}
