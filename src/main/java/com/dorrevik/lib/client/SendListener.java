/*
 * Receives a send's outcome: onMessageSent on success, onFailure with the failing status.
 */
package com.dorrevik.lib.client;

import com.dorrevik.lib.message.vo.DeviceConnectionStatus;

public interface SendListener {

    void onMessageSent();

    void onFailure(DeviceConnectionStatus status);
}
