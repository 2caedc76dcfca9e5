/*
 * Outcomes a device connection attempt can report, from success to service problems.
 */
package com.dorrevik.lib.message.vo;

public enum DeviceConnectionStatus {
    SUCCESS, FAIL, SERVICE_UNINSTALLED, SERVICE_NEED_UPDATE, SERVICE_DISABLE
}
