package com.dorrevik.mobile.ui.widget;

/**
 * Listener for the back key released in a {@link FixKeyboardEditText}.
 */
public interface BackPressListener {

    /**
     * Called once per back release; repeats are filtered out.
     */
    public abstract void onBackPressed();

}
