// Stands in for the wearable support library's GridPagerAdapter: the pages of a GridViewPager.
package android.support.wearable.view;

import android.view.ViewGroup;

public abstract class GridPagerAdapter {
    GridViewPager pager;

    /**
     * One row here; the library asks getColumnCount per row.
     */
    public abstract int getColumnCount();

    /** Adds the page's view to the container and returns what destroyItem is later given. */
    protected abstract Object instantiateItem(ViewGroup container, int column);

    protected void destroyItem(ViewGroup container, Object item) {
    }

    public void notifyDataSetChanged() {
        if (pager != null) pager.showPage(pager.current);
    }
}
