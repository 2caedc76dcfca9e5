package com.dorrevik.lib.util;

/**
 * Lifecycle log hook of screens and services; the same hook as ClassNames.logClassName.
 */
public final class ActivityHelper {

    public static void apply(Object host) {
        ClassNames.logClassName(host);
    }

    public static void update(Object host) {
        ClassNames.logClassName(host);
    }
}
