package com.dorrevik.mobile.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrevik.lib.widget.CircularProgressBar;

/**
 * The helper to show/dismiss an AlertDialog that contains a circular progress bar and a tip text.
 */
public final class ProgressDialogHelper {
    Activity activity;

    AlertDialog dialog;
    CircularProgressBar progressBar;
    TextView tipView;

    /**
     * Listener that can handle the cancel event.
     */
    public DialogInterface.OnCancelListener cancelListener;

    public ProgressDialogHelper(Activity activity) {
        this.activity = activity;
    }// end ProgressDialogHelper

    /**
     * dismiss the progress dialog
     */
    public final void dismiss() {
        // Only dismiss once a show task has run: progressBar is set there, and the dismiss task
        // uses it.
        if (progressBar != null && dialog != null && dialog.isShowing()) {
            // UI work is posted to the activity's UI thread, so callers may be on any thread.
            activity.runOnUiThread(new DismissProgressDialogTask(this));
        }
    }// end dismiss

    /**
     * set the tip text
     * @param tip the text for tip
     */
    public final void setTip(String tip) {
        // A null or empty tip leaves the current text and visibility as they are.
        if (tipView != null && TextUtils.isEmpty(tip) == false) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tip);
        }
    }// end setTip

    /**
     * show the progress dialog with a tip text
     * @param tip the tip text to be shown under the progress circle
     */
    public final void showWithMessage(String tip) {
        // Skipped while a dialog is showing, so repeated calls do not stack dialogs.
        if (dialog == null || !dialog.isShowing()){
            activity.runOnUiThread(new ShowProgressDialogTask(this, tip));
        }
    }// end showWithMessage

}
