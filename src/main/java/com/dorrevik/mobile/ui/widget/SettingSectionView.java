/*
 * Settings section that inflates a title and an item container into itself, then builds one
 * clickable row for each added SettingItem. Rows with a title resource are tagged with that
 * resource id, which setItemValue searches to update a row's description. setOnClickListener is
 * overridden to store a default row listener instead of making the section clickable; it affects
 * only rows added after it is set that have no listener of their own.
 */
package com.dorrevik.mobile.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.R;

/**
 * SettingSectionView is a part of settings tab,
 * it may contain a title, and some setting items.
 */
public class SettingSectionView extends FrameLayout {

    private TextView titleView;
    private LinearLayout itemsContainer;

    /**
     * Default listener for rows whose item has none; read when each row is added.
     */
    private OnClickListener itemClickListener;
    public SettingSectionView(Context context) {
        this(context,null);
    }//end SettingSectionView
    public SettingSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);



        // Inflated with this as the root, so the layout's views become children of the section.
        View view = View.inflate(getContext(), R.layout.setting_section_layout, this);
        this.titleView = (TextView)view.findViewById(R.id.setting_section_title);
        this.itemsContainer = (LinearLayout)view.findViewById(R.id.setting_section_items);

    }//end SettingSectionView
    public final void setItemValue(int titleId, String descText) {
        ViewGroup itemView;
        for (int i = 0; i < itemsContainer.getChildCount(); i++) {
            itemView = (ViewGroup)itemsContainer.getChildAt(i);
            // Tags are the Integer title ids set in addItem, parsed back through a string;
            // untagged rows are skipped, only the first match is updated, and no match changes
            // nothing.
            if (itemView.getTag() != null && Integer.valueOf("" + itemView.getTag()) == titleId) {
                TextView descTextView = (TextView)itemView.findViewById(R.id.setting_section_item_desc);
                descTextView.setText(descText);
                break;
            }//end if
        }//end for
    }//end setItemValue
    public final void addItem(SettingItem item) {
        ViewGroup itemView = (ViewGroup)View.inflate(getContext(), R.layout.setting_section_item_layout,null);
        OnClickListener itemClickListenerInner = item.clickListener == null ? itemClickListener : item.clickListener;
        itemView.setOnClickListener(itemClickListenerInner);

        // A zero or negative titleRes leaves the title unset and the row untagged, so setItemValue
        // cannot find it.
        if (item.titleRes > 0) {
            TextView titleTextView = (TextView)itemView.findViewById(R.id.setting_section_item_title);
            titleTextView.setText(getResources().getString(item.titleRes));
            itemView.setTag(item.titleRes);
        }//end if
        TextView descTextView = (TextView)itemView.findViewById(R.id.setting_section_item_desc);
        // descRes wins over descText; with neither, the description keeps its layout text.
        if (item.descRes > 0) {
            descTextView.setText(getResources().getString(item.descRes));
        } else if (!TextUtils.isEmpty(item.descText)) {
            descTextView.setText(item.descText);
        }//end if
        itemsContainer.addView(itemView);
    }//end addItem
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.itemClickListener = l;
    }//end setOnClickListener
    public void setSectionTitle(String title) {
        titleView.setText(title);
    }//end setSectionTitle
}
