/*
 * A GridView that measures itself tall enough to show every row, so an enclosing ScrollView does
 * the scrolling.
 */
package com.dorrevik.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//
// 修复ScrollView没法滚动GridView的问题
//
public class FixScrollGridView extends GridView {

    public FixScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps the mode in the top two bits, so shifting right by two gives the
        // largest size that fits; AT_MOST with it lets the grid take its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
