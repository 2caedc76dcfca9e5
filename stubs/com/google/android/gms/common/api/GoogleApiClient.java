// Stands in for Play Services' GoogleApiClient: connects at once when Play Services is available.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The api is ignored, so build never fails here, whereas Play Services' build throws when
         * no API was added.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private volatile boolean connected;

    GoogleApiClient(Context context) {
        this.context = context;
    }

    public void registerConnectionCallbacks(ConnectionCallbacks callback) {
        callbacks.add(callback);
    }

    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.add(listener);
    }

    public ConnectionResult blockingConnect() {
        ConnectionResult result = new ConnectionResult(GooglePlayServicesUtil.isGooglePlayServicesAvailable(context));
        connected = result.isSuccess();
        return result;
    }

    /**
     * The callbacks run on the calling thread before connect returns, whereas Play Services
     * connects asynchronously and calls back later.
     */
    public void connect() {
        ConnectionResult result = blockingConnect();
        if (connected) {
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                callback.onConnected(null);
            }
        } else {
            for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                listener.onConnectionFailed(result);
            }
        }
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return false;
    }
}
