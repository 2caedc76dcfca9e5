/*
 * Public start and end names with no checks, and either may be null.
 */
package com.dorrevik.mobile.vo;

/**
 * One saved route: start and end names, kept as JSON in the history prefs.
 */
public class NavHistoryItem {

    public String start;
    public String end;

    public NavHistoryItem(String start, String end) {
        this.start = start;
        this.end = end;
    }
}
