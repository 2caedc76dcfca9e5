/*
 * A GridView that cannot be scrolled by dragging, while taps still reach its items.
 */
package com.dorrevik.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class DisableScrollGridView extends GridView {

    public DisableScrollGridView(Context context) {
        super(context);
    }

    public DisableScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_MOVE is reported as handled and never passed on, so drags are ignored; down and
        // up still go through.
        return (ev.getAction() == MotionEvent.ACTION_MOVE) ? true : super.dispatchTouchEvent(ev);
    }

}
