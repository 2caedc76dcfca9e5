/*
 * Exercises the phone's main screen under Robolectric. It covers the warning dialog shown when the
 * signature check does not pass and, once initMainScreen has run, the welcome overlay, weather
 * line, start and end fields, place search tips, nav history, hot places and forecast dialog. The
 * helpers start the activity, run queued main-looper work, search a view tree by type and text,
 * and read the route progress tip before cancelling it, so a test can start another route
 * afterwards. Tests write the SharedPrefs values and the fix that the screen reads before they
 * call start().
 */
package com.dorrevik.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.mobile.map.MapTestSupport;
import com.dorrevik.mobile.storage.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileMainActivityTest {

    /** Starts the screen (the signature check fails here) and runs what it runs after a pass. */
    static MobileMainActivity start() {
        // setup() takes the activity through create, start and resume. initMainScreen is then
        // called directly, and idle runs what it queued.
        MobileMainActivity activity = Robolectric.buildActivity(MobileMainActivity.class).setup().get();
        activity.initMainScreen();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the tree (with this text when text is given), or null. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView withText(View view, String text) {
        return find(view, TextView.class, text);
    }

    /**
     * Idles first so a dialog opened by the last click exists before it is fetched.
     */
    static View latestDialogView() {
        idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The tip of the route progress dialog now showing; the route is then cancelled. */
    static String routeTip() {
        idle();
        // The latest dialog must be the route progress dialog, which the assertion checks is still
        // open.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        String tip = ((TextView) progress.findViewById(R.id.pb_tip)).getText().toString();
        // Cancelling stops the route, so later dialogs in the same test are the latest ones.
        progress.cancel();
        idle();
        return tip;
    }

    @Test
    public void withoutMatchingSignatureTheWarningShowsAndCannotBeClosed() {
        MobileMainActivity activity = Robolectric.buildActivity(MobileMainActivity.class).setup().get();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(activity.getString(R.string.apk_check_tip),
                ((TextView) warning.findViewById(R.id.message)).getText().toString());
        // Neither the back key nor a touch outside can close it, as the two calls that follow
        // check.
        assertFalse(shadowOf(warning).isCancelable());
        assertFalse(shadowOf(warning).isCancelableOnTouchOutside());
        warning.onBackPressed();
        // Its only button asks to uninstall this copy; the warning stays.
        withText(warning.getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        assertTrue(warning.isShowing());
        // The click asks the system to delete this package through ACTION_DELETE.
        assertEquals(Intent.ACTION_DELETE, shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing behind the check was set up.
        assertFalse(activity.findViewById(R.id.setting_button).hasOnClickListeners());
        assertEquals(0, activity.getFragmentManager().getFragments().size());
    }

    @Test
    public void behindTheCheckTheWelcomeAndWeatherShowAndAnUpToDateCheckIsSilent() {
        MapTestSupport.fix(39.9087, 116.3975);
        MobileMainActivity activity = Robolectric.buildActivity(MobileMainActivity.class).setup().get();
        activity.initMainScreen();
        // Runs the fragment transaction now, so the welcome overlay can be seen before idle lets
        // its animation finish.
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.getFragmentManager().getFragments().get(0) instanceof WelcomeFragment);
        idle();
        // The welcome overlay removes itself once its animation ends.
        assertEquals(0, activity.getFragmentManager().getFragments().size());
        // The weather line joins the day's weather, its temperature and the city.
        assertEquals("Sunny 24 Beijing", ((TextView) activity.findViewById(R.id.weather_tv)).getText().toString());
        // The warning is still the latest dialog: no update offer and no toast at start.
        assertEquals(activity.getString(R.string.apk_check_tip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // Both checks show that the start produced no update dialog and no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void exchangeSwapsStartAndEndAndGoRoutesOnlyWithBoth() {
        MobileMainActivity activity = start();
        EditText start = activity.findViewById(R.id.location_search_start);
        EditText end = activity.findViewById(R.id.location_search_end);
        start.setText("Sanlitun");
        // The swap also moves an empty field, leaving start empty.
        activity.findViewById(R.id.location_exchange_iv).performClick();
        assertEquals("", start.getText().toString());
        assertEquals("Sanlitun", end.getText().toString());

        // An empty field: the tap does nothing, the warning stays the latest dialog.
        activity.findViewById(R.id.start_location_nav_tv).performClick();
        idle();
        // The warning's message view is still found, so no progress dialog opened.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.message));
        start.setText("Tiananmen");
        activity.findViewById(R.id.start_location_nav_tv).performClick();
        // With both names filled in, the route starts and its tip names start and end in order.
        assertEquals(activity.getString(R.string.speech_result_tip, "Tiananmen", "Sanlitun"), routeTip());
    }

    @Test
    public void typedLettersListTipsAndAPickedTipFillsTheField() throws Exception {
        MobileMainActivity activity = start();
        // Tapping the end field opens the search view.
        activity.findViewById(R.id.location_search_end).performClick();
        idle();
        EditText search = activity.findViewById(R.id.search_edit);
        ListView tips = activity.findViewById(R.id.search_listview);
        search.setText("R");
        idle();
        // One letter lists no tips.
        assertEquals(0, tips.getAdapter().getCount());
        search.setText("Rail");
        // Tips for longer text arrive asynchronously.
        MapTestSupport.await(() -> tips.getAdapter().getCount() > 0);
        // The keyword first, then the matching places.
        assertEquals(3, tips.getAdapter().getCount());
        // Position 2 is a place, which fills the end field with its full name.
        tips.performItemClick(null, 2, 0);
        assertEquals("Guangzhou East Railway Station",
                ((EditText) activity.findViewById(R.id.location_search_end)).getText().toString());
    }

    @Test
    public void historyListsTheLastThreeReroutesAndClears() {
        // Four rows are stored, one more than the list shows.
        SharedPrefs.putValue("history", "nav_history", "[{\"start\":\"Tiananmen\",\"end\":\"Sanlitun\"},"
                + "{\"start\":\"A\",\"end\":\"B\"},{\"start\":\"C\",\"end\":\"D\"},{\"start\":\"E\",\"end\":\"F\"}]");
        MobileMainActivity activity = start();
        ListView list = activity.findViewById(R.id.history_listview);
        NavHistoryAdapter adapter = (NavHistoryAdapter) list.getAdapter();
        // The adapter exposes only the first three rows, so index 3 is null.
        assertNull(adapter.getItem(3));
        assertNotNull(adapter.getItem(2));
        // A row reads "start - end".
        assertEquals("Tiananmen - Sanlitun", ((TextView) adapter.getView(0, null, list)).getText().toString());

        // Tapping a row routes its start and end again.
        list.performItemClick(null, 0, 0);
        assertEquals(activity.getString(R.string.speech_result_tip, "Tiananmen", "Sanlitun"), routeTip());

        // A route saved elsewhere is shown once its broadcast arrives.
        SharedPrefs.putValue("history", "nav_history", "[{\"start\":\"X\",\"end\":\"Y\"}]");
        // The list rereads storage only when this broadcast arrives.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("saved_nav_history_action"));
        idle();
        assertEquals("X - Y", ((TextView) adapter.getView(0, null, list)).getText().toString());

        // Position 3, just after the three history rows, clears the history: storage becomes an
        // empty string and the adapter has no rows.
        list.performItemClick(null, 3, 0);
        assertEquals("", SharedPrefs.getValue("history", "nav_history"));
        assertNull(adapter.getItem(0));
    }

    @Test
    public void hotPlacesRouteHomeAndAskForAnUnsetOffice() {
        SharedPrefs.putValue("settings", "home_location", "Tiananmen");
        // An empty office setting counts as unset.
        SharedPrefs.putValue("settings", "office_location", "");
        MobileMainActivity activity = start();
        String me = activity.getString(R.string.my_location);

        activity.findViewById(R.id.hot_place_button).performClick();
        // The first hot place is home, routed from my location.
        find(latestDialogView(), ListView.class, null).performItemClick(null, 0, 0);
        assertEquals(activity.getString(R.string.speech_result_tip, me, "Tiananmen"), routeTip());

        activity.findViewById(R.id.hot_place_button).performClick();
        // The second hot place is the office. Because it is unset, a dialog asks for it before any
        // route starts.
        find(latestDialogView(), ListView.class, null).performItemClick(null, 1, 0);
        View asked = latestDialogView();
        assertNotNull(withText(asked, activity.getString(R.string.settting)
                + activity.getString(R.string.setting_go_office_location)));
        find(asked, EditText.class, null).setText("Sanlitun");
        // Confirm saves the typed office and then routes to it at once.
        withText(asked, activity.getString(R.string.confirm)).performClick();
        assertEquals("Sanlitun", SharedPrefs.getValue("settings", "office_location"));
        assertEquals(activity.getString(R.string.speech_result_tip, me, "Sanlitun"), routeTip());
    }

    @Test
    public void weatherButtonShowsTheForecastOfTheDay() {
        // A request time of now marks the stored list as fresh, so the dialog shows it without a
        // fetch.
        SharedPrefs.putValue("weather_datas", "last_request_future_weather_time", "" + System.currentTimeMillis());
        SharedPrefs.putValue("weather_datas", "weather_datas", "["
                + "{\"date\":\"2024-05-01\",\"dayWeather\":\"Sunny\",\"dayTemperature\":\"25\",\"nightWeather\":\"Clear\",\"nightTemperature\":\"15\"},"
                + "{\"date\":\"2024-05-02\",\"dayWeather\":\"Rain\",\"dayTemperature\":\"20\",\"nightWeather\":\"Rain\",\"nightTemperature\":\"14\"},"
                + "{\"date\":\"2024-05-03\",\"dayWeather\":\"Cloudy\",\"dayTemperature\":\"22\",\"nightWeather\":\"Clear\",\"nightTemperature\":\"13\"}]");
        MobileMainActivity activity = start();
        activity.findViewById(R.id.weather_button).performClick();
        View forecast = latestDialogView();
        // Days are labelled with a name plus month and day, and the third entry is labelled as the
        // day after tomorrow.
        assertNotNull(withText(forecast, "Today 05-01"));
        assertNotNull(withText(forecast, "After tomorrow 05-03"));
        // A day shows its day and night weather, then its day and night temperatures with degree
        // signs.
        assertNotNull(withText(forecast, "Rain - Rain\n\n20\u00B0 - 14\u00B0"));
    }

    @Test
    public void forecastFailingAfterTheWaitIsCancelledIsDropped() {
        // With the network provider on, the forecast waits for a fix while its dialog shows.
        shadowOf(MapTestSupport.locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MobileMainActivity activity = start();
        activity.findViewById(R.id.weather_button).performClick();
        idle();
        // Cancels the wait before any fix arrives.
        ShadowDialog.getLatestDialog().cancel();
        // The failing fix comes only after the cancel, and no toast follows, so the late failure
        // is ignored.
        MapTestSupport.fix(10.0, 100.0); // no weather for this place
        assertNull(ShadowToast.getLatestToast());
    }
}
