/*
 * Shows the feature list with a tip header. On start the tip comes from cachedText; when that is
 * empty, LoadFeaturesTask runs on a background executor, and UpdateHandler delivers its result on
 * the main thread, caches it and shows it. A route or line change broadcast triggers another load.
 * Tapping the tip returns to the voice screen.
 */
package com.dorrevik.wear.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.ExecutorCache;
import com.dorrevik.lib.widget.TipSwitcher;
import com.dorrevik.wear.data.MessageRouter;
import com.dorrevik.wear.ui.widget.WearListView;

/**
 * Wear端的功能列表界面。
 */
public class FeaturesFragment extends BaseFragment {

	private TipSwitcher tipSwitcher;
	private MessageReceiver receiver = new MessageReceiver();
	/**
	 * Empty until the first load finishes; a non-empty value lets onStart skip reloading.
	 */
	String cachedText;
	/**
	 * Bound to the main looper, so results posted from the background task touch views on the UI
	 * thread.
	 */
	Handler handler = new UpdateHandler(this);

	// 切换到语音界面。
	private void switchToVoice() {
		((WearMainActivity) this.getActivity()).showVoice();
	}

	private void showTip(String tip) {
		if(tipSwitcher != null) {
			TextView current = (TextView) tipSwitcher.getCurrentView();
			// An unchanged tip is left alone, so the switcher does not flip to the same text.
			if(!current.getText().toString().equals(tip)) {
				tipSwitcher.setText(tip);
				// setText switched to the other view, which now shows the tip.
				tipSwitcher.getCurrentView().requestFocus();
			}
		}
	}

	final void loadFeatures() {
		ExecutorCache.getExecutor(Process.THREAD_PRIORITY_BACKGROUND, false).execute(new LoadFeaturesTask(this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.features_layout;
	}

	@Override
	protected final void initViews() {
		final WearListView listView  = (WearListView) this.rootView.findViewById(R.id.wear_listview); 
		listView.setBindView(new ListBinder(this, listView));
		
		tipSwitcher = (TipSwitcher) this.rootView.findViewById(R.id.wear_listview_header);
		tipSwitcher.setOnTipClickListener(new TipClickListener(this));

        // Registered here, which runs only on first inflation, and released in onDestroy, so the
        // receiver lives as long as the fragment and not just while it is visible.
        MessageRouter.register(receiver
        		, "change_nav_line_action"
        		, "get_nav_data_action"
        		);
	}

	@Override
	protected final int getTitleRes() {
		return R.string.features_fragment;
	}

	@Override
	public void onDestroy() {
		MessageRouter.unregister(receiver);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		if(TextUtils.isEmpty(cachedText)) this.loadFeatures();
		else this.showTip(cachedText);
		super.onStart();
	}

	/** Shows the tip that LoadFeaturesTask read, and keeps it for the next start. */
	static final class UpdateHandler extends Handler {
		private final FeaturesFragment fragment;

		UpdateHandler(FeaturesFragment fragment) {
			super(Looper.getMainLooper());
			this.fragment = fragment;
		}

		@Override
		public void handleMessage(Message msg) {
			fragment.cachedText = (String) msg.obj;
			fragment.showTip(fragment.cachedText);
		}
	}

	/** A tap on the tip goes back to the voice screen. */
	static final class TipClickListener implements android.view.View.OnClickListener {
		private final FeaturesFragment fragment;

		TipClickListener(FeaturesFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(android.view.View v) {
			fragment.switchToVoice();
		}
	}

	/** A new route or another line: the tip is read again. */
	private final class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadFeatures();
		}
	}
}
