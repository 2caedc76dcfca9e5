/*
 * Tests UpdateDialog.checkForUpdate, with the newest available version given through
 * kirin.latest.* system properties. With none set, a manual check shows only a find_no_update
 * toast and no dialog. With a newer version, the offer dialog shows "v " plus the version name, a
 * blank line and the note. Each answer button records its choice as the last entry of
 * StatUpdateAgent.userChoices.
 */
package com.dorrevik.mobile.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.kirin.KirinConfig;
import com.baidu.kirin.StatUpdateAgent;
import com.dorrevik.R;
import com.dorrevik.mobile.ui.MobileMainActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void forgetLatestVersion() {
        // Clearing the version code after each test keeps a newer version set by one test from
        // being offered in the next.
        System.clearProperty("kirin.latest.versionCode");
    }

    /** Checks as the settings row (manual: false) or the start (true) does, and answers. */
    private Dialog check(boolean atStart) {
        // Idling the main looper lets the answer posted by the check arrive; the latest dialog is
        // null when none was shown.
        UpdateDialog.checkForUpdate(activity, atStart);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aManualCheckWhenCurrentSaysSo() {
        assertNull(check(false));
        assertEquals(activity.getString(R.string.find_no_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionIsOfferedAndTheAnswerPosted() {
        System.setProperty("kirin.latest.versionCode", "2");
        System.setProperty("kirin.latest.versionName", "1.1");
        System.setProperty("kirin.latest.appurl", "http://127.0.0.1/app.apk");
        System.setProperty("kirin.latest.note", "Faster routes");
        Dialog offer = check(true);
        // The message is "v " + versionName, a blank line, then the note.
        assertEquals("v 1.1\n\nFaster routes", ((TextView) offer.findViewById(R.id.message)).getText().toString());
        MobileMainActivityTest.withText(offer.getWindow().getDecorView(), activity.getString(R.string.no_update)).performClick();
        assertFalse(offer.isShowing());
        assertEquals(KirinConfig.NO_YET_UPDATE, (int) StatUpdateAgent.userChoices.get(StatUpdateAgent.userChoices.size() - 1));

        // The properties are still set, so a manual check offers the same version again instead of
        // toasting.
        offer = check(false);
        MobileMainActivityTest.withText(offer.getWindow().getDecorView(), activity.getString(R.string.update)).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // Update opens the app URL as an intent's data string.
        assertEquals("http://127.0.0.1/app.apk", open.getDataString());
        assertEquals(KirinConfig.CONFIRM_UPDATE, (int) StatUpdateAgent.userChoices.get(StatUpdateAgent.userChoices.size() - 1));
        // A manual check that finds a newer version shows the dialog and no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
