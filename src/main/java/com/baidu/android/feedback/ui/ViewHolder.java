/*
 * Caches one row's time and content views, stored as the row's tag.
 */
package com.baidu.android.feedback.ui;

import android.widget.TextView;

final class ViewHolder {
    public TextView timeView;
    public TextView contentView;
    public int type = 1;
}
