/*
 * Shows the current step of the selected line with the screen kept on: a walking step in
 * NavWalkStepFragment, a transit step in NavBusStepFragment. The step is read from the cached
 * route on create, and again on every route or mode broadcast while the activity is started. If
 * the user picks another line in NavOtherLinesActivity, this activity finishes.
 */
package com.dorrevik.wear.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.lib.vo.NavResult.NavLine;
import com.dorrevik.wear.data.DataCache;
import com.dorrevik.wear.data.MessageRouter;

/**显示导航中的模式（步行或者是乘坐公交工具）。*/
public class NavModeActivity extends BaseActivity {
	
	private NavResult.NavStep currentStep;
	private NavModeReceiver receiver = new NavModeReceiver();
	
	final void showStepFragment() {
		// No step means nothing to show, so the activity closes.
		if(currentStep == null) this.finish();
		else{
			BaseFragment currentFragment = currentStep.isVehicle ? new NavBusStepFragment() : new NavWalkStepFragment();
			currentFragment.showIn(this, currentStep);
		}
	}
	
    final void loadCurrentStep() {
		String cachedData  = DataCache.get("nav_result", "nav_data_cache");
		// The cached route must hold a line at currentLineIndex and a step at that line's
		// currentStepIndex.
		NavResult result = new Gson().fromJson(cachedData, NavResult.class);
		NavLine currLine = result.lines.get(result.currentLineIndex);
		currentStep = currLine.steps.get(currLine.currentStepIndex);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			switch (requestCode) {
			// Request 100 is the other-lines screen opened from NavBusStepFragment; RESULT_OK
			// there means a new line was chosen.
			case 100:
				NavModeActivity.this.finish();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.loadCurrentStep();
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.fragment_empty_container);
		this.showStepFragment();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		// The new intent's extras are not read; the step already loaded is shown again.
		this.showStepFragment();
	}


	@Override
	protected void onStart() {
		MessageRouter.register(receiver
        		, "change_nav_mode_action"
        		, "get_nav_data_action"
        		);
		super.onStart();
	}

	@Override
	protected void onStop() {
		MessageRouter.unregister(receiver);
		super.onStop();
	}

	/** A new route or a step change from the phone: the current step is shown again. */
	private final class NavModeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadCurrentStep();
			showStepFragment();
		}
	}
}
