/*
 * A Task that is its own callback. onPrepare shows a progress dialog. run compresses bgBitmap to
 * JPEG at quality 90, writes the bytes to the background image file and returns them as Base64.
 * onComplete dismisses the dialog and sends the string on /watch_face_bg_image. A failed file
 * write returns null, and then nothing is sent.
 */
package com.dorrevik.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.dorrevik.R;
import com.dorrevik.mobile.common.SettingsStore;
import com.dorrevik.mobile.task.Task;
import com.dorrevik.mobile.ui.dialog.ProgressDialogHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the chosen background image as JPEG and sends it, Base64-encoded, to the watch.
 */
final class UploadTask extends Task implements Task.Callback {
    final Context context;
    final SelectWatchFaceBgActivity activity;
    final SettingsSaver saver;
    private final ProgressDialogHelper progress;

    UploadTask(Context context, SelectWatchFaceBgActivity activity, SettingsSaver saver) {
        this.context = context;
        this.activity = activity;
        this.saver = saver;
        progress = new ProgressDialogHelper(activity);
        // Lets TaskRunnable post the result back to this object.
        callback = this;
    }

    @Override
    public void onPrepare(Object data) {
        progress.showWithMessage(context.getString(R.string.watchface_bg_sending));
    }

    @Override
    public Object run() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // bgBitmap must be non-null when run starts, and it is read on the background thread.
        activity.bgBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] bytes = out.toByteArray();
        try {
            FileOutputStream file = new FileOutputStream(SettingsStore.getBgImagePath());
            try {
                file.write(bytes);
            } finally {
                // close runs even when write throws, and that IOException is then caught below.
                file.close();
            }
        } catch (IOException e) {
            return null;
        }
        // NO_WRAP puts no line breaks in the encoded string.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Override
    public void onComplete(Object result) {
        progress.dismiss();
        // On failure the dialog closes but the screen stays open, because only sendSetting
        // finishes the activity.
        if (result != null) {
            saver.sendSetting("/watch_face_bg_image", (String) result);
        }
    }
}
