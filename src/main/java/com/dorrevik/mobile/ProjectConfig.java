/*
 * Fixes the build channel that GeofenceService and MobileApplication switch on.
 */
package com.dorrevik.mobile;

public final class ProjectConfig {

    public static final ChannelType channelType = ChannelType.CHINA;


    public enum ChannelType {
        CHINA, OVERSEAS
    }
}
