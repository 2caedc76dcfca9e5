// Stands in for the wearable support library's GridViewPager: one page at a time, a sideways swipe turns it.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class GridViewPager extends FrameLayout {
    private GridPagerAdapter adapter;
    private Object page;
    int current;
    DotsPageIndicator indicator;
    private float downX;
    private final int touchSlop;

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(GridPagerAdapter adapter) {
        if (this.adapter != null && page != null) this.adapter.destroyItem(this, page);
        page = null;
        this.adapter = adapter;
        if (adapter != null) adapter.pager = this;
        showPage(current);
    }

    /** Ignored while there is no adapter. */
    public void setCurrentItem(int column) {
        // The library's setCurrentItem takes a row and a column and may scroll smoothly; here
        // there is one row and the page is replaced at once.
        if (adapter != null) showPage(column);
    }

    /** Pages never sit side by side here, so there is no gap to set. */
    public void setPageMargins(int margin) {
    }

    void showPage(int column) {
        int count = adapter == null ? 0 : adapter.getColumnCount();
        current = Math.max(0, Math.min(column, count - 1));
        if (page != null) adapter.destroyItem(this, page);
        removeAllViews();
        page = count > 0 ? adapter.instantiateItem(this, current) : null;
        if (indicator != null) indicator.invalidate();
    }

    int getPageCount() {
        return adapter == null ? 0 : adapter.getColumnCount();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            break;
        case MotionEvent.ACTION_UP:
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop) showPage(current + (dx < 0 ? 1 : -1));
            break;
        }
        return true;
    }
}
