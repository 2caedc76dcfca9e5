/*
 * Handles messages and data items from a paired wearable. Message paths drive streamed speech
 * recording, location scanning, the forecast request and stopping GeofenceService. Changed data
 * items are reported to the statistics service and are also handed to a DataItemDeleter over a new
 * WearConnectionManager connection. The SpeechController persists across messages: stream messages
 * create and feed it, and the stop-record message resumes and drops it.
 */
package com.dorrevik.mobile;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mobstat.StatService;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.client.DataItemDeleter;
import com.dorrevik.lib.client.DataItemRecord;
import com.dorrevik.lib.client.WearConnectionManager;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.vo.AnalyticsEvent;
import com.dorrevik.mobile.map.AbsLocationWrapper;
import com.dorrevik.mobile.navigation.LocationStarter;
import com.dorrevik.mobile.navigation.NavSharedState;
import com.dorrevik.mobile.speech.SpeechController;
import com.dorrevik.mobile.storage.FutureWeatherLoader;

import java.util.ArrayList;

/**
 * 移动端消息监听，上传分析数据等。
 */
public class MobileMessageService extends WearableListenerService {

    /**
     * Null between recordings; the first audio chunk of a recording creates it.
     */
    private SpeechController recorder;

    @Override
    public void onCreate() {
        super.onCreate();
        ClassNames.logClassName(this);
    }

    @Override
    public void onDestroy() {
        ClassNames.logClassName(this);
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(MessageEvent event) {
        // The two audio paths set notify, so the second block, which handles every other path, is
        // skipped.
        boolean notify = false;
        String path = event.getPath();
        byte[] data = event.getData();
        if (path.equals("/audio_record_stream")) {
            notify = true;
            if (data != null) {
                if (this.recorder == null) {
                    this.recorder = new SpeechController(this);
                }
                this.recorder.feedRawAudio(data);
            }
        } else if (path.equals("/top_audio_record")) {
            notify = true;
            ClassNames.logClassName(this);
            if (this.recorder != null) {
                this.recorder.resume();
                this.recorder = null;
            }
        }
        // Inside this block, notify ends false only when no earlier path matched, and that is how
        // the stop-geofence path is reached.
        if (!notify) {
            notify = true;
            if (path.equals("/start_location_scan")) {
                ClassNames.logClassName(this);
                // Runs LocationStarter on the main thread, because WearableListenerService
                // callbacks arrive on a background thread.
                new Handler(Looper.getMainLooper()).post(new LocationStarter());
            } else if (path.equals("/stop_location_scan")) {
                ClassNames.logClassName(this);
                // The shared wrapper is switched to a one-time request before it is stopped; both
                // shared fields are cleared even when no wrapper was set.
                if (NavSharedState.locationWrapper != null) {
                    AbsLocationWrapper wrapper = NavSharedState.locationWrapper;
                    wrapper.setRequestType(AbsLocationWrapper.LocationRequestType.ONCE);
                    wrapper.stop();
                }
                NavSharedState.locationWrapper = null;
                NavSharedState.lastLocation = null;
            } else if (path.equals("/get_future_weather")) {
                // Answered with the forecast the phone sends after a route, cached or fresh.
                FutureWeatherLoader.load(this, new FutureWeatherRequestCallback());
            } else {
                notify = false;
            }

            if (!notify && path.equals("/stop_geofence_service")) {
                // Sent as a start intent carrying the stop extra, which
                // GeofenceService.onStartCommand answers with stopSelf.
                Intent intent = new Intent(MobileApplication.instance, GeofenceService.class);
                intent.putExtra("stop_self_extra", true);
                MobileApplication.instance.startService(intent);
            }
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer events) {
        final ArrayList<DataItemRecord> deleteList;
        // An empty buffer leaves deleteList null, so nothing is sent or reported.
        if (events.getCount() == 0) {
            deleteList = null;
        } else {
            deleteList = new ArrayList<>();
            for (DataEvent event : events) {
                DataItem item = event.getDataItem();
                Uri uri = item.getUri();
                switch (event.getType()) {
                    // Deleted items are skipped; only changed items become records.
                    case DataEvent.TYPE_DELETED:
                        break;
                    case DataEvent.TYPE_CHANGED:
                        String path = uri.getHost();
                        byte[] data = item.getData();
                        DataItemRecord record = new DataItemRecord();
                        record.path = path;
                        record.uri = uri;
                        // The payload is decoded with the platform default charset and kept in
                        // nodeId; the reporting loop reads it back as the analytics data.
                        record.nodeId = new String(data);
                        deleteList.add(record);
                        break;
                }
            }

            if (!deleteList.isEmpty()) {
                WearConnectionManager manager = new WearConnectionManager(this);
                DataItemDeleter deleter = new DataItemDeleter(manager, deleteList);
                manager.setCallback(deleter);
                manager.connect();
            }

            // Each record already holds its own Uri and decoded payload, so the loop below works
            // after the buffer is released.
            events.release();
        }

        if (deleteList != null) {
            Gson gson;
            for (DataItemRecord item : deleteList) {
                String action = item.uri.getPath();
                ClassNames.logClassName(this);
                String data = item.nodeId;
                ClassNames.logClassName(this);
                // The Uri path selects the report: analytics_event payloads are JSON
                // AnalyticsEvent objects whose label and value are sent, and analytics_page_open
                // payloads are sent directly as the event id, with the page-open string as label.
                if (action.equals("/analytics_event")) {
                    gson = new Gson();
                    AnalyticsEvent event = gson.fromJson(data, AnalyticsEvent.class);
                    StatService.onEvent(this, event.label, event.value);
                } else if (action.equals("/analytics_page_open")) {
                    StatService.onEvent(this, data, getString(R.string.analytics_page_open));
                }
            }
        }
    }
}
