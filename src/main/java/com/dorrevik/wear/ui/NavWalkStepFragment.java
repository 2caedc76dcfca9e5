/*
 * Shows a walking step as a drawn line with a pointer. While the fragment is started, it asks the
 * phone to scan location, speaks the instruction, and feeds each smoothed location broadcast into
 * the line view. On stop, the scan and the pointer's listening both end.
 */
package com.dorrevik.wear.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.client.MessageSender;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.util.SoundLoadListener;
import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.lib.vo.NavResult.NavStep;
import com.dorrevik.wear.data.MessageRouter;
import com.dorrevik.wear.ui.widget.NavLineView;
import com.dorrevik.wear.ui.widget.NavPointView;

/**显示导航中的步行类型步骤。
 * */
public class NavWalkStepFragment extends BaseFragment {
	NavLineView lineView;
	private NavPointView pointView;
	private NavStep step;
	private LocationReceiver locationListener = new LocationReceiver();
	MapLocation location;

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_nav_walk;
	}

	@Override
	public final void initViews() {
		step = (NavStep) this.getData();
		// Transit steps and missing data leave the views unbound.
		if(step == null || step.isVehicle) return;
		
		lineView = (NavLineView) rootView.findViewById(R.id.nav_line_view);
		lineView.setStep(step);
		
		pointView = (NavPointView) rootView.findViewById(R.id.nav_pointer_view);
	}

	@Override
	protected final int getTitleRes() {
		return R.string.nav_walk_step_fragment;
	}
	
	@Override
	public void onStart() {
		// Paired with /stop_location_scan in onStop, so the phone scans only while this step is on
		// screen.
		new MessageSender(this.getActivity(), true).sendAsync("/start_location_scan", null);
		pointView.startListening();
		// QUEUE_ADD places the instruction after any speech already queued.
		SoundLoadListener.speak(this.getActivity(), step.stepInstruction, TextToSpeech.QUEUE_ADD);
		SoundLoadListener.speakRes(this.getActivity(), R.string.start_cal_line);
		
		MessageRouter.register(locationListener, "update_location_action");
		super.onStart();
		
		ClassNames.logClassName(this);
	}
	
	@Override
	public void onStop() {
		new MessageSender(this.getActivity(), true).sendAsync("/stop_location_scan", null);
		pointView.stopListening();
		
		MessageRouter.unregister(locationListener);
		super.onStop();
	}

	/** Each /lon_lat fix from the phone, smoothed, moves the drawn line. */
	private final class LocationReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			MapLocation fix = new Gson().fromJson(intent.getStringExtra("data_extra"), MapLocation.class);
			// The first fix is taken as it is; later fixes are blended into it by lowPassFilter,
			// and the same object is passed to the line view.
			if(location == null) location = fix;
			else location.lowPassFilter(fix);
			lineView.setCurrentLocation(location);
		}
	}
}
