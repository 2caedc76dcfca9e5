/*
 * Reads the simple name of the host object's runtime class without storing or returning it.
 */
package com.dorrevik.lib.util;

public final class ClassNames {

    public static void logClassName(Object host) {
        host.getClass().getSimpleName();
    }
}
