/*
 * Shared base for the phone screens. It layers fragments over the content view and removes them
 * again, and it reports each resume and pause to Baidu StatService for page statistics.
 */
package com.dorrevik.mobile.ui;

import android.app.Activity;
import android.app.Fragment;

import com.baidu.mobstat.StatService;

/**
 * Base of the phone screens: shows fragments as overlays on top of the content view, and reports
 * page stats.
 */
public abstract class BaseActivity extends Activity {

    public void addFragment(Fragment fragment) {
        // android.R.id.content holds the layout set by setContentView; the fragment's view is
        // added after it, so it covers the screen.
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment) {
        // Fragments that were never added or are already removed are skipped, so a repeated remove
        // does nothing.
        if (fragment.isAdded()) {
            // commitAllowingStateLoss avoids the exception after onSaveInstanceState, but the
            // change is lost if the activity is later restored.
            getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These calls pair with the ones in onPause.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
