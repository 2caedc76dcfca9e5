// Stands in for the wearable support library's FragmentGridPagerAdapter: pages that are fragments.
package android.support.wearable.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class FragmentGridPagerAdapter extends GridPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentGridPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The library's getFragment takes a row and a column; this stub has one row.
     */
    public abstract Fragment getFragment(int column);

    @Override
    protected Object instantiateItem(ViewGroup container, int column) {
        FrameLayout frame = new FrameLayout(container.getContext());
        frame.setId(View.generateViewId());
        container.addView(frame);
        Fragment fragment = getFragment(column);
        fragmentManager.beginTransaction().add(frame.getId(), fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    protected void destroyItem(ViewGroup container, Object item) {
        fragmentManager.beginTransaction().remove((Fragment) item).commitAllowingStateLoss();
    }
}
