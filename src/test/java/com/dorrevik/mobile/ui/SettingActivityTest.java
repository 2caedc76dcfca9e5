/*
 * Robolectric tests that drive the settings screen through its rows and check what each row shows
 * and opens. A row is found by a tag equal to its title string resource, and its description
 * TextView is read back. Values are stored with SharedPrefs under the "settings" group before the
 * activity starts, so the rows can display them. A click's result is checked as the next started
 * activity, the latest AlertDialog (after the main looper is drained) or the latest toast.
 */
package com.dorrevik.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorrevik.mobile.ui.MobileMainActivityTest.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.feedback.FeedbackManager;
import com.baidu.android.feedback.ui.FeedbackActivity;
import com.dorrevik.R;
import com.dorrevik.mobile.storage.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Passing null as the target works because the field is static, and setAccessible lets the
     * reflective write through whatever the field's visibility.
     */
    @Before
    public void freshFeedbackManager() throws Exception {
        // FeedbackManager keeps the first context it gets; each test has a fresh application.
        java.lang.reflect.Field instance = FeedbackManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * findViewWithTag compares tags with equals, so the autoboxed title resource id matches a row
     * tagged with that Integer; with no such row it returns null and the caller's next call throws
     * NullPointerException.
     */
    private static View row(SettingActivity activity, int titleRes) {
        return activity.findViewById(R.id.root).findViewWithTag(titleRes);
    }

    private static String desc(SettingActivity activity, int titleRes) {
        return ((TextView) row(activity, titleRes).findViewById(R.id.setting_section_item_desc)).getText().toString();
    }

    /**
     * Draining the main looper first lets a dialog shown from a posted task exist before the
     * shadow is asked for the latest one; the decor view is searched with find.
     */
    private static View dialogView() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    @Test
    public void rowsShowStoredValuesAndOpenTheirScreens() {
        // Only the office is stored, so the home row falls back to what the activity shows for no
        // value, and the speech language row to its default.
        SharedPrefs.putValue("settings", "office_location", "Harbour Road 5");
        SettingActivity activity = start();
        assertEquals("Mandarin", desc(activity, R.string.speech_language_setting));
        assertEquals("Harbour Road 5", desc(activity, R.string.setting_go_office_location));

        row(activity, R.string.feedback).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        row(activity, R.string.about).performClick();
        // The expected about text is the about_msg format filled with the app name and "1.0", so
        // it assumes that version name.
        String about = activity.getString(R.string.about_msg, activity.getString(R.string.app_name), "1.0");
        assertTrue(find(dialogView(), TextView.class, about) != null);

        // A manual update check with no newer version answers with a toast, which only appears
        // once the looper runs.
        row(activity, R.string.check_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.find_no_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageChoiceIsStoredAndShown() {
        SettingActivity activity = start();
        row(activity, R.string.speech_language_setting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = find(dialogView(), ListView.class, null);
        // Position 2 is the third entry of the language list, which the asserts below expect to be
        // English.
        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        // Choosing an entry closes the dialog as well as storing and showing it.
        assertFalse(dialog.isShowing());
        assertEquals("English", SharedPrefs.getValue("settings", "speech_language"));
        assertEquals("English", desc(activity, R.string.speech_language_setting));
    }

    @Test
    public void homeIsStoredShownAndPrefilledNextTime() {
        SettingActivity activity = start();
        row(activity, R.string.setting_go_home_location).performClick();
        // The dialog holds a single EditText, and its confirm button is found by its text.
        find(dialogView(), EditText.class, null).setText("Main Street 1");
        find(dialogView(), Button.class, activity.getString(R.string.confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Main Street 1", SharedPrefs.getValue("settings", "home_location"));
        assertEquals("Main Street 1", desc(activity, R.string.setting_go_home_location));
        // Saving home leaves the office row without text when no office was stored.
        assertEquals("", desc(activity, R.string.setting_go_office_location));

        // A second activity reads the stored home back when it fills the dialog, not only when it
        // draws the row.
        SettingActivity again = start();
        row(again, R.string.setting_go_home_location).performClick();
        assertEquals("Main Street 1", find(dialogView(), EditText.class, null).getText().toString());
    }
}
