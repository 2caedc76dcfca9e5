/*
 * Builds and shows the AlertDialog behind a BaseDialog. The constructor creates the dialog, shows
 * it, swaps in dialog_layout and copies in each value the BaseDialog has stored. After that,
 * BaseDialog setters call setTitle, setMessage and setCustomView here to change the open dialog.
 */
package com.dorrevik.mobile.ui.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.util.DensityUtils;

/**
 * 对话框显示的控制器
 * 
 */
public final class DialogController {
	private TextView titleView;
	private TextView messageView;
	private LinearLayout buttonLayout;
	private Window window;
	public final BaseDialog dialog;

	DialogController(BaseDialog dialog) {
		this.dialog = dialog;
		// Stored back on the BaseDialog, which reuses it for later show() calls and for dismiss()
		// in listeners.
		dialog.dialog = new AlertDialog.Builder(dialog.context).create();
		// Shown before setContentView, because the AlertDialog installs its own layout on first
		// show and would otherwise replace this one.
		dialog.dialog.show();
		window = dialog.dialog.getWindow();
		// Clearing these flags lets views in the custom layout, such as an EditText, take focus
		// and bring up the soft keyboard.
		window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		View layout = View.inflate(dialog.context, R.layout.dialog_layout, null);
		layout.setFocusable(true);
		layout.setFocusableInTouchMode(true);
		window.setContentView(layout);
		titleView = (TextView) window.findViewById(R.id.title);
		messageView = (TextView) window.findViewById(R.id.message);
		buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);
		if (dialog.contentView != null) {
			LinearLayout contentView = (LinearLayout) window
					.findViewById(R.id.contentView);
			contentView.removeAllViews();
			contentView.addView(dialog.contentView);
		}
		if (dialog.titleRes != 0) {
			setTitle(dialog.titleRes);
		}
		if (dialog.titleText != null) {
			setTitle(dialog.titleText);
		}
		if ((dialog.titleText == null) && (dialog.titleRes == 0)) {
			titleView.setVisibility(View.GONE);
		}
		if (dialog.messageRes != 0) {
			setMessage(dialog.messageRes);
		}
		if (dialog.messageText != null) {
			setMessage(dialog.messageText);
		}
		// The negative button is added first, so it sits before the positive one in buttonLayout.
		if (dialog.negativeButton != null) {
			buttonLayout.addView(dialog.negativeButton);
		}
		if (dialog.positiveButton != null) {
			buttonLayout.addView(dialog.positiveButton);
		}
		if (dialog.customView != null) {
			setCustomView(dialog.customView);
		}
		if (dialog.dismissListener != null) {
			dialog.dialog.setOnDismissListener(dialog.dismissListener);
		}
	}

	public final void setTitle(int res) {
		titleView.setText(res);
	}

	/**
	 * 设置对话框自定义布局
	 */

	public final void setCustomView(View customView) {
		// A ListView gets a fixed height computed from its rows.
		if (customView instanceof ListView) {
			ListView listView = (ListView) customView;
			ListAdapter adapter = listView.getAdapter();
			int totalHeight = 0;
			if (adapter != null) {
				for (int i = 0; i < adapter.getCount(); i++) {
					View listItem = adapter.getView(i, null, listView);
					// measure(0, 0) measures each row with no size limit, which gives its natural
					// height.
					listItem.measure(0, 0);
					totalHeight += listItem.getMeasuredHeight();
				}
				ViewGroup.LayoutParams params = listView
						.getLayoutParams();
				// The height is the rows plus the dividers, never less than 130dp. Three 48px rows
				// with 2px dividers give 144 + 4 = 148px. An empty adapter gives a negative sum,
				// so the 130dp floor applies.
				params.height = Math.max(totalHeight
						+ listView.getDividerHeight() * (adapter.getCount() - 1),
						DensityUtils.dpToPx(this.dialog.context, 130));
				listView.setLayoutParams(params);
			}
		}
		LinearLayout customViewContainer = (LinearLayout) window
				.findViewById(R.id.message_content_view);
		// If the layout has no message_content_view, the custom view is not added.
		if (customViewContainer != null) {
			customViewContainer.removeAllViews();
			customViewContainer.addView(customView);
		}
	}

	public final void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	/**
	 * 触摸对话框外是否停止对话框
	 * 
	 * @param isOutsideCancelable
	 */
	public final void setCanceledOnTouchOutside(boolean isOutsideCancelable) {
		dialog.dialog.setCanceledOnTouchOutside(isOutsideCancelable);
	}

	public final void setMessage(int res) {
		messageView.setText(res);
	}

	public final void setMessage(CharSequence message) {
		messageView.setText(message);
	}
}
