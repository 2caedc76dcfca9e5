/*
 * Runs on the UI thread, posted by ProgressDialogHelper.dismiss, to stop the helper's progress bar
 * and then dismiss its dialog.
 */
package com.dorrevik.mobile.ui.dialog;

final class DismissProgressDialogTask implements Runnable {
    final ProgressDialogHelper helper;

    DismissProgressDialogTask(ProgressDialogHelper hlp) {
        helper = hlp;
    }

    @Override
    public final void run() {
        // Stop circular progress indicator
        helper.progressBar.stop();
        helper.dialog.dismiss();
    }
}
