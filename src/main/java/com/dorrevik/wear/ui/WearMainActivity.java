/*
 * Entry screen that shows either the feature list or the voice screen, chosen from the cached main
 * UI type. Any value other than the features type opens voice. showVoice also ends navigation: it
 * stops the phone's geofence service, clears the cached route and cancels notifications.
 */
package com.dorrevik.wear.ui;

import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import com.dorrevik.R;
import com.dorrevik.lib.client.MessageSender;
import com.dorrevik.wear.WearApplication;
import com.dorrevik.wear.data.DataCache;

/**
 * Wear应用程序起始程序。
 */
public class WearMainActivity extends BaseActivity {
	
	public final void showFeatures(){
		DataCache.setUiType("main_ui_type_features");
		// No data is passed, so getData returns null in the fragment.
		new FeaturesFragment().showIn(this, null);
	}
	
	public final void showVoice(){
		new MessageSender(WearApplication.instance, true).sendAsync("/stop_geofence_service", null);
		
		DataCache.setNavData("");
		NotificationManagerCompat.from(this).cancelAll();
		DataCache.setUiType("main_ui_type_voice");
		new VoiceFragment().showIn(this, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.fragment_empty_container);

		String typeValue = DataCache.get(WearApplication.instance.getPackageName(), "main_ui_type");
		switch (typeValue) {
		case "main_ui_type_features":
			this.showFeatures();
			break;
		default: // 语音导航模式。
			this.showVoice();
			break;	
		}
	}
	
}
