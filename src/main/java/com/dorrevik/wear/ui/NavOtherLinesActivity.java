/*
 * Lists the other lines of the cached route that share the current step's entrance. The step
 * arrives as the "data_extra" intent extra. Each line except the current one is scanned and kept
 * if any of its steps has the same entrance name, ignoring case. An empty result shows a text
 * instead of the pager; otherwise a spoken hint plays and OtherLinesPagerAdapter shows the lines.
 */
package com.dorrevik.wear.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.DotsPageIndicator;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.util.SoundLoadListener;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.lib.vo.NavResult.NavStep;
import com.dorrevik.wear.data.DataCache;
import com.dorrevik.wear.ui.widget.FixScrollGridViewPager;

/**显示除当前线路以外、与当前步骤入口相同的其它线路，可从中选择更换线路。*/
public class NavOtherLinesActivity extends BaseActivity{
	
	private NavResult navResult;
	/**
	 * Keyed by each line's index in navResult.lines, so a choice maps straight back to
	 * currentLineIndex.
	 */
	SparseArray<NavResult.NavLine> otherLines; // 可更换的其它线路。
	private NavResult.NavStep currentStep;
	
	private TextView emptyText;
	private FixScrollGridViewPager gridPager;
	private DotsPageIndicator pageIndicator;
	
	private void addLineIfSameEntrance(int lineIndex, NavResult.NavLine line){
		// Lines with no steps are never offered.
		if(line.steps == null || line.steps.isEmpty()) return;
		String entrance = currentStep.entraceName;
		String stepEntrance;
		for(NavStep step : line.steps){
			stepEntrance = step.entraceName;
			if(stepEntrance != null && stepEntrance.equalsIgnoreCase(entrance)){
				// The loop breaks after the first match, so a line is added once however many of
				// its steps match.
				otherLines.append(lineIndex, line);
				break;
			}
		}
	}
	
	@Override
	protected final int getTitleRes() {
		return R.string.nav_other_lines_activity;
	}
	
	public final void selectLine(int lineIndex){
		// 更新导航数据（更换line index）
		navResult.currentLineIndex = lineIndex;
		// The whole route is serialized back, so later readers of the cache see the new index.
		DataCache.setNavData(new Gson().toJson(navResult));
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_nav_other_lines);
		
		Intent intent = this.getIntent();
		currentStep = (NavStep) (intent == null ? null : intent.getSerializableExtra("data_extra"));
		if(this.currentStep != null){
			String cachedData = DataCache.get("nav_result", "nav_data_cache");
			if(!TextUtils.isEmpty(cachedData)) {
				navResult = new Gson().fromJson(cachedData, NavResult.class);
				if(navResult.lines != null && !navResult.lines.isEmpty()){
					int len = navResult.lines.size();
					otherLines = new SparseArray<>();
					// Indices rise, which suits SparseArray.append, and the current line is
					// skipped.
					for(int i = 0; i < len; ++i)
						if(i != navResult.currentLineIndex)
							this.addLineIfSameEntrance(i, navResult.lines.get(i));
				}
			}
		}
		
        emptyText = (TextView) this.findViewById(R.id.empty_text);
		gridPager = (FixScrollGridViewPager) this.findViewById(R.id.wear_gridviewpager);
		pageIndicator = (DotsPageIndicator) this.findViewById(R.id.gridview_pager_indicator);
		pageIndicator.setPager(gridPager);
		
		// Stays null when there is no step, no cache or no lines; all three are treated as nothing
		// to offer.
		if(otherLines == null || otherLines.size() == 0){
        	emptyText.setVisibility(View.VISIBLE);
        	gridPager.setVisibility(View.GONE);
    		gridPager.setAdapter(null);
    		pageIndicator.setVisibility(View.GONE);
		}else{
			SoundLoadListener.speakRes(this, R.string.click_to_switch_line);
        	emptyText.setVisibility(View.GONE);
        	gridPager.setVisibility(View.VISIBLE);
    		pageIndicator.setVisibility(View.VISIBLE);
    		
    		gridPager.setAdapter(new OtherLinesPagerAdapter(this, getFragmentManager()));
		}

	}
}
