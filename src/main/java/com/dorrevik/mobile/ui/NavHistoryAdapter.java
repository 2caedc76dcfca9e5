/*
 * Backs the history list on the main screen. Navigation history is read as JSON from DefaultPrefs,
 * cut to the first three entries and shown as "start - end" rows. A fixed fourth row clears the
 * history. Tapping a history row starts navigation between its start and end. Tapping the last row
 * erases the stored JSON and reloads. notifyDataSetChanged is sent through the activity's UI
 * thread, so it may be called from any thread.
 */
package com.dorrevik.mobile.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.util.DensityUtils;
import com.dorrevik.mobile.navigation.SpeechNavController;
import com.dorrevik.mobile.storage.DefaultPrefs;
import com.dorrevik.mobile.storage.NavHistoryListToken;
import com.dorrevik.mobile.vo.NavHistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class NavHistoryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private ArrayList <NavHistoryItem> historyItems;
	private Activity activity;
	
	public NavHistoryAdapter(Activity activity) {
		super();
		historyItems = new ArrayList<>();
		this.activity = activity;
		this.loadHistory();
	}
	
	private NavHistoryItem getHistoryItem(int position) {
		// Out-of-range positions give null. For example, rows 1 and 2 give null when only one
		// entry is stored.
		return position >= 0 && position < historyItems.size() ? historyItems.get(position) : null;
	}
	
	/**
	 * Calls BaseAdapter's notify directly. NotifyAdapterTask calls it on the UI thread, because
	 * this class's own notifyDataSetChanged only posts a task.
	 */
	void superNotifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	public final void loadHistory() {
		this.historyItems.clear();
		String json = DefaultPrefs.getValue("history", "nav_history");
		List list = null;
		if(!TextUtils.isEmpty(json)) {
			// An empty or missing string leaves list null, and the history then stays empty.
			list = new Gson().fromJson(json, new NavHistoryListToken().getType());
		}

		// 最多显示3条历史记录
		if(list != null) {
			int size = list.size();
			
			// Keeps the first three entries: with 5 stored items, indexes 0 to 2 remain.
			if(3 < size) {
				size = 3;
			}

			list = list.subList(0, size);
		}

		if(list != null) {
			this.historyItems.addAll(list);
		}
	}

	public final int getCount() {
		// Always three history rows plus the clear row, whatever the stored count. Rows without an
		// entry show empty text.
		return 4;
	}

	public final Object getItem(int position) {
		return this.getHistoryItem(position);
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is built on every call, and convertView is not reused.
		TextView textView = new TextView(this.activity);
		// Each row is 40 dp tall.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				DensityUtils.dp2px(this.activity, 40f));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
		textView.setTextColor(this.activity.getResources().getColor(R.color.gray));
		String text = "";
		if(position == this.getCount() - 1) {
			text = this.activity.getString(R.string.clear_history);

		}
		else {
			NavHistoryItem historyItem = this.getHistoryItem(position);
			if(historyItem!=null) {
				text = historyItem.start + " - " + historyItem.end;
			}
		}

		textView.setText(text);
		textView.setLayoutParams(layoutParams);
		textView.setGravity(Gravity.CENTER);
		return textView;
	}

	public final void notifyDataSetChanged() {
		this.activity.runOnUiThread(new NotifyAdapterTask(this));
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With this adapter's fixed count of 4, the clear row is position 3.
		if(position == parent.getCount() - 1) {
			DefaultPrefs.putValue("history", "nav_history", "");
			this.loadHistory();
			this.notifyDataSetChanged();
		}
		else {
			NavHistoryItem historyItem = this.getHistoryItem(position);
			if(historyItem != null) {
				SpeechNavController speechNavController = new SpeechNavController();
				speechNavController.showDialogFor(this.activity);
				speechNavController.onSpeechResult(historyItem.start, historyItem.end);
			}
		}
	}
}
