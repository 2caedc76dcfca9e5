/*
 * Receives messages from the phone and routes each one by its path. Payloads are stored in
 * DataCache, and in-app listeners are woken through MessageRouter broadcasts or
 * DataListenerRegistry. Navigation results also refresh the notification through NavNotifier.
 * Payloads are decoded as text, and each navigation result is cached before it is parsed as JSON
 * for the notification.
 */
package com.dorrevik.wear;

import android.text.TextUtils;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.wear.data.DataCache;
import com.dorrevik.wear.data.DataListenerRegistry;
import com.dorrevik.wear.data.MessageRouter;

/**
 * Wear消息服务。
 */
public class WearMessageService extends WearableListenerService {
    
	/**
	 * Null results are skipped; taxi details are included only on the nav-mode update path.
	 */
	private static void dispatchNavResult(NavResult navResult, boolean includeTaxi) {
		if(navResult != null) NavNotifier.update(navResult, includeTaxi);
	}
	
    /**
     * A null or empty action is never broadcast; the data string may be null.
     */
    private static void broadcastAction(String action, String data) {
    	if(!TextUtils.isEmpty(action)) MessageRouter.broadcast(action, data);
    }

	@Override
	public void onCreate() {
		super.onCreate();
		ClassNames.logClassName(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ClassNames.logClassName(this);
	}	
	
	@Override
	public void onMessageReceived(MessageEvent messageEvent) {
		String path = messageEvent.getPath();
		// The bytes are decoded with the platform default charset.
		final String data = new String(messageEvent.getData());
		switch (path) {
		case "/lon_lat":
			DataCache.put(WearApplication.instance.getPackageName() ,"location_data_cache", data);
			broadcastAction("update_location_action", data);
			break;
		case "/weather_future_data":
			DataCache.put(WearApplication.instance.getPackageName() ,"weather_data_cache", data);
			DataListenerRegistry.notifyListeners("update_future_weather");
			break;
		case "/watch_face_bg_color": // the phone's watch-face background: a colour int, or an image as Base64
			// A colour replaces an image sent before it.
			DataCache.put(WearApplication.instance.getPackageName(), "watch_face_bg_image", "");
		case "/watch_face_bg_image":
			// The colour case falls through to here, so both paths store under the path without
			// its slash; for example "/watch_face_bg_image" becomes key "watch_face_bg_image".
			DataCache.put(WearApplication.instance.getPackageName(), path.substring(1), data);
			broadcastAction("watch_face_bg_action", data);
			break;
		case "/error":
			broadcastAction("error_action", data);
			break;
		case "/speech_result":
			broadcastAction("speech_result_action", data);
			break;
		case "/speech_vad_end":
			broadcastAction("speech_end_action", data);
			break;
		case "/nav_result_data":
			// The UI type and route are set before the broadcast, which carries no data, so
			// receivers must read the route from the cache.
			DataCache.setUiType("main_ui_type_features");
			DataCache.setNavData(data);
			broadcastAction("get_nav_data_action", null);
			dispatchNavResult(new Gson().fromJson(data, NavResult.class), false);
			break;
		case "update_nav_mode_data":
			DataCache.setNavData(data);
			broadcastAction("change_nav_mode_action", null);
			dispatchNavResult(new Gson().fromJson(data, NavResult.class), true);
			break;
		default:
			break;
		}
	}

}
