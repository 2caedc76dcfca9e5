/*
 * Pages through the steps of the currently selected line. loadNavData reads the cached route,
 * picks the line at currentLineIndex, and keeps the taxi and the start and end names. The adapter
 * receives this activity when it is created. While the activity is started, route and mode
 * broadcasts reload the cache and refresh the pages.
 */
package com.dorrevik.wear.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.util.DensityUtils;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.wear.data.DataCache;
import com.dorrevik.wear.data.MessageRouter;

/**显示导航详细策略，即当前线路的详细步骤。*/
public class NavLineDetailActivity extends BaseActivity {
	NavResult.NavLine currentLine;
	NavResult.NavTaxi taxi;
	LineDetailPagerAdapter pagerAdapter;
	String startName;
	String endName;
	private NavReceiver receiver = new NavReceiver();

	final void loadNavData() {
		// An empty cache leaves every field as it was, so the pages keep the previous line.
		String cachedData  = DataCache.get("nav_result", "nav_data_cache");
		NavResult result = !TextUtils.isEmpty(cachedData) ? new Gson().fromJson(cachedData, NavResult.class) : null;
		if(result != null){
			currentLine = result.lines.get(result.currentLineIndex);
			taxi = result.taxi;
			startName = result.startName;
			endName = result.endName;
		}
	}

	@Override
	protected final int getTitleRes() {
		return R.string.nav_line_detail_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before the adapter is built, so the fields are already set when it is created.
		this.loadNavData();

		setContentView(R.layout.gridview_pager_layout);
		GridViewPager pager = (GridViewPager) findViewById(R.id.gridview_pager);
		pagerAdapter = new LineDetailPagerAdapter(this, getFragmentManager());
		pager.setAdapter(pagerAdapter);

		// 20 dp is converted to pixels for the screen's density.
		pager.setPageMargins(DensityUtils.dpToPx(this, 20.0F));

		DotsPageIndicator dotsPageIndicator = (DotsPageIndicator) findViewById(R.id.gridview_pager_indicator);
		dotsPageIndicator.setPager(pager);
	}
	
	@Override
	protected void onStart() {
		// Registered only between onStart and onStop, so updates that arrive while the screen is
		// hidden are not applied until the next broadcast.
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

	/** A new route or a step change: the pages are built again from the cache. */
	private final class NavReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadNavData();
			pagerAdapter.notifyDataSetChanged();
		}
	}
}
