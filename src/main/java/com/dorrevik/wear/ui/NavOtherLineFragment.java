/*
 * Shows one card for another line. Its step instructions are listed top to bottom with a blue bold
 * "|" between neighbours, and a tap makes that line current. The data array holds the line's index
 * in the route and the NavLine itself.
 */
package com.dorrevik.wear.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult.NavLine;
import com.dorrevik.wear.data.MessageRouter;

/**显示交通工具类型步骤中的其它线路的Fragment。
 * */
public class NavOtherLineFragment extends BaseFragment implements View.OnClickListener {
	private int lineIndex;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_nav_other_line_steps;
	}

	@Override
	protected final void initViews() {
		Object[] data  = this.getDataArray();
		if(data == null) return;
		
		// Going through String accepts an Integer or a numeric string alike.
		lineIndex = Integer.valueOf(String.valueOf(data[0]));
		
		NavLine line = (NavLine) data[1];
		LinearLayout linesLayout = (LinearLayout) rootView.findViewById(R.id.other_line_steps_layout);
		int len = line.steps.size();
		for(int i = 0; i < len; ++i){
			String step = line.steps.get(i).stepInstruction;
			TextView tv = new TextView(this.getActivity());
			tv.setTypeface(Typeface.create("sans-serif-condensed-light", Typeface.NORMAL));
			tv.setText(step);
			linesLayout.addView(tv);
			// Separators go only between steps, so 3 steps give 5 views.
			if(i < len - 1){
				tv = new TextView(this.getActivity());
				tv.setText("|");
				tv.setTextColor(getResources().getColor(R.color.blue));
				tv.getPaint().setFakeBoldText(true);
				linesLayout.addView(tv);
			}
		}
		
		rootView.findViewById(R.id.other_line_steps_cardframe).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NavOtherLinesActivity context = (NavOtherLinesActivity) this.getActivity();
		// Saves the choice to the cache. RESULT_OK lets NavModeActivity finish too, and the
		// broadcast makes FeaturesFragment reload its tip.
		context.selectLine(lineIndex);
		context.setResult(Activity.RESULT_OK);		
		context.finish();
		
		// 通知路线已经更换。
		MessageRouter.broadcast("change_nav_line_action", null);
	}
	
}
