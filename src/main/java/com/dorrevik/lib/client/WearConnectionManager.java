/*
 * Owns one GoogleApiClient for the Wearable API and reports outcomes either as a
 * DeviceConnectionStatus or through a single MessageCallback. initClient checks Play Services and
 * builds the client lazily from the application context. connect starts an asynchronous connection
 * whose connected, failed and suspended events each end in callback.onComplete, while
 * connectBlocking waits on the calling thread. disconnect drops the client reference, so the next
 * connect builds a fresh client.
 */
package com.dorrevik.lib.client;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.dorrevik.lib.message.MessageCallback;
import com.dorrevik.lib.message.vo.DeviceConnectionStatus;
import com.dorrevik.lib.util.ClassNames;

public final class WearConnectionManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private Context context;
    private GoogleApiClient client;
    private MessageCallback callback;

    public WearConnectionManager(Context context) {
        this.context = context;
    }

    public static DeviceConnectionStatus statusFromResult(ConnectionResult result) {
        return statusFromCode(result.getErrorCode());
    }

    /**
     * SERVICE_DISABLED and SERVICE_INVALID both give SERVICE_DISABLE, and any code not listed
     * gives FAIL.
     */
    public static DeviceConnectionStatus statusFromCode(int code) {
        DeviceConnectionStatus status = DeviceConnectionStatus.FAIL;
        switch (code) {
            case ConnectionResult.SUCCESS:
                status = DeviceConnectionStatus.SUCCESS;
                break;
            case ConnectionResult.SERVICE_MISSING:
                status = DeviceConnectionStatus.SERVICE_UNINSTALLED;
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                status = DeviceConnectionStatus.SERVICE_NEED_UPDATE;
                break;
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
                status = DeviceConnectionStatus.SERVICE_DISABLE;
                break;
            default:
                break;
        }
        return status;
    }

    /**
     * Returns the Play Services availability status. Only on SUCCESS is a client built, and only
     * if none is held; otherwise any existing client is dropped, so getClient returns null.
     */
    private DeviceConnectionStatus initClient() {
        // check for apk
        DeviceConnectionStatus status = statusFromCode(GooglePlayServicesUtil.isGooglePlayServicesAvailable(context));

        if (status == DeviceConnectionStatus.SUCCESS) {
            if (client == null) {
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context.getApplicationContext());
                builder.addApi(Wearable.API);
                client = builder.build();
            }
        } else {
            disconnect();
        }
        return status;
    }

    public final GoogleApiClient getClient() {
        return client;
    }

    public final void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * When already connected, onConnected is called directly, so the callback fires synchronously
     * on this thread.
     */
    public final void connect() {
        if (isConnected()) {
            onConnected(null);
            return;
        }
        initClient();
        if (client != null) {
            client.registerConnectionCallbacks(this);
            client.registerConnectionFailedListener(this);
            // A client still in the middle of connecting is restarted with reconnect rather than
            // asked to connect again.
            if (client.isConnecting()) {
                client.reconnect();
            } else {
                client.connect();
            }
        } else if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Returns SUCCESS at once when connected; otherwise it returns the availability status,
     * replaced by the blockingConnect result when a client could be built. This blocks the calling
     * thread.
     */
    public final DeviceConnectionStatus connectBlocking() {
        if (isConnected()) {
            return DeviceConnectionStatus.SUCCESS;
        } else {
            DeviceConnectionStatus status = initClient();
            if (client != null) {
                status = statusFromCode(client.blockingConnect().getErrorCode());
                ClassNames.logClassName(this);
            }
            return status;
        }
    }

    /**
     * The reference is nulled even after disconnecting, so isConnected turns false and the next
     * connect builds a new client.
     */
    protected final void disconnect() {
        if (client != null) {
            client.disconnect();
        }
        client = null;
    }

    public final boolean isConnected() {
        return client != null ? client.isConnected() : false;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        if (callback != null) {
            callback.onComplete();
            ClassNames.logClassName(this);
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // The callback is completed only when the result reports a failure.
        if (callback != null && !result.isSuccess()) {
            callback.onComplete();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // A suspended connection also completes the callback, so one callback can run more than
        // once for a single client.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
