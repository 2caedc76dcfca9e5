/*
 * Treats dismissing the progress dialog like cancel(): the flag is set first, so late location or
 * route callbacks see it and do nothing.
 */
package com.dorrevik.mobile.navigation;

import android.content.DialogInterface;

final class NavCancelListener implements DialogInterface.OnCancelListener {
    final SpeechNavController controller;

    NavCancelListener(SpeechNavController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        controller.cancelled.set(true);
        controller.finishNavigation();
    }
}
