/*
 * Runs on the UI thread, posted by ProgressDialogHelper.showWithMessage, to build and show the
 * progress dialog and store its dialog, bar and tip views on the helper for later setTip and
 * dismiss calls.
 */
package com.dorrevik.mobile.ui.dialog;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.widget.CircularProgressBar;

final class ShowProgressDialogTask implements Runnable {
    final ProgressDialogHelper helper;
    final String message;

    ShowProgressDialogTask(ProgressDialogHelper hlp, String msg) {
        helper = hlp;
        message = msg;
    }

    @Override
    public final void run() {
        helper.dialog = new AlertDialog.Builder(helper.activity).create();
        // The back key can cancel it, which is reported to the helper's cancelListener, but a
        // touch outside cannot.
        helper.dialog.setCancelable(true);
        helper.dialog.setTitle(null);
        helper.dialog.setOnCancelListener(helper.cancelListener);
        helper.dialog.setCanceledOnTouchOutside(false);
        helper.dialog.show();

        // Build a circular progress dialog
        Window window = helper.dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0; // set the dim to 0
        window.setAttributes(params);

        View view = View.inflate(helper.activity, R.layout.progress_dialog_layout, null);
        helper.progressBar = (CircularProgressBar)view.findViewById(R.id.pb);
        helper.tipView = (TextView)view.findViewById(R.id.pb_tip);
        // An empty or null message skips setTip, so the tip view keeps the state it has in the
        // layout.
        if (TextUtils.isEmpty(message) == false) {
            helper.setTip(message);
        }
        helper.dialog.setContentView(view);
        // The bar starts only after it is placed in the dialog; DismissProgressDialogTask stops it
        // again.
        helper.progressBar.start();
    }// end run
}
