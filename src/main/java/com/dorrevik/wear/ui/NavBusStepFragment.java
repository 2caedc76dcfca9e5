/*
 * Shows a transit step, passed in as the fragment's data, in a paged grid with a dot indicator.
 * Its button opens NavOtherLinesActivity for the same step so the user can switch lines.
 */
package com.dorrevik.wear.ui;

import android.app.Activity;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.view.View;

import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.wear.util.ThemeHelper;
import com.dorrevik.wear.util.UiHelper;

/**显示导航中的公交（地铁）类型步骤。
 * */
public class NavBusStepFragment extends BaseFragment implements View.OnClickListener {
	
	NavResult.NavStep step; 

	@Override
	protected final int getLayoutId() {
		return R.layout.gridview_pager_layout;
	}

	@Override
	public final void initViews() {
		step = (NavResult.NavStep) this.getData();
		// Without a step, no pager or indicator is set up.
		if(step == null) return;
		
		rootView.setBackgroundResource(ThemeHelper.getBackgroundRes());
		GridViewPager pager = (GridViewPager) rootView.findViewById(R.id.gridview_pager);
        pager.setAdapter(new StepPagerAdapter(this));
        
        DotsPageIndicator dotsPageIndicator = (DotsPageIndicator) rootView.findViewById(R.id.gridview_pager_indicator);
        dotsPageIndicator.setPager(pager);
	}

	@Override
	protected final int getTitleRes() {
		return R.string.nav_bus_step_fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bus_step_cant_wait:
			Activity context = getActivity();
			// Started from the activity, so request code 100 comes back to
			// NavModeActivity.onActivityResult, which closes that screen on RESULT_OK.
			context.startActivityForResult(UiHelper.createIntent(context, NavOtherLinesActivity.class, step), 100);
			break;
		default:
			break;
		}
	}
	
}
