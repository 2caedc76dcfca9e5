package com.dorrevik.mobile.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.dorrevik.R;

/** A faked ListView, based on LinearLayout. Caution: child views are re-created each time the views are populated. */
public class FakeListView extends LinearLayout {

    private DataSetObserver dataSetObserver;

    ListAdapter adapter;
    AdapterView.OnItemClickListener onItemClickListener;

    public FakeListView(Context context) {
        this(context, null);
    }

    public FakeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    final void populateViews() {
        removeAllViews();
        // Needs a non-null adapter, which setAdapter sets before it calls this.
        final int numViews = adapter.getCount();
        final int divColor = getResources().getColor(R.color.gray_light);
        for (int i = 0; i < numViews; i++) {
            // Rows are re-created: the children here are this pass's rows and dividers, still
            // attached, so none of them can be handed back as convertView.
            View childView = adapter.getView(i, null, this);
            // The click listener is bound to position i, so it must be recreated on every pass.
            childView.setOnClickListener(new ItemClickListener(this, i));
            // Zero height with weight 1 shares the vertical space evenly among items; dividers
            // keep a fixed 1-pixel height.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
            addView(childView, lp);
            // Dividers go only between items, never after the last one.
            if (i < numViews - 1) {
                View divider = new View(getContext());
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
                divider.setBackgroundColor(divColor);
                divider.setLayoutParams(lp);
                addView(divider, lp);
            }
        }
    }

    public void setAdapter(ListAdapter adapter) {
        if (adapter == null) {
            removeAllViews();
        } else {
            // Unregistering stops the old adapter's data changes from repopulating this view.
            if (this.adapter != null && dataSetObserver != null) {
                // Unregister previous data set observer.
                this.adapter.unregisterDataSetObserver(dataSetObserver);
            }
            this.adapter = adapter;
            dataSetObserver = new AdapterDataObserver(this);
            adapter.registerDataSetObserver(dataSetObserver);
            populateViews();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
