package com.dorrevik.mobile.ui.widget;

import android.view.View;

/**
 * SettingItem is a data class contains
 * all information to build a view for this item.
 */
public final class SettingItem {
    /**
     * Values of 0 or less count as unset. A set title also tags the item for lookup.
     */
    public int titleRes;
    public int descRes;
    /**
     * the text to show as desc if descRes is not set
     */
    public String descText;
    public View.OnClickListener clickListener;
}
