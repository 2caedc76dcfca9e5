/*
 * Robolectric tests of the feedback screen, run against a FeedbackServer in the same process.
 * setUp clears the feedback singletons and the database helper through reflection and points the
 * feedback.server system property at the server; tearDown stops the server and restores the
 * property. Helpers open the screen the way the app does, type and send text, count rows in the
 * list, read the server's and the database's messages, and poll the main looper until a condition
 * holds.
 */
package com.baidu.android.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.android.feedback.FeedbackManager;
import com.baidu.android.feedback.db.MessageDao;
import com.baidu.android.feedback.message.FeedbackMessage;
import com.baidu.android.feedback.message.MessageManager;
import com.baidu.android.feedback.net.RequestManager;
import com.baidu.android.feedback.server.FeedbackServer;
import com.dorrevik.R;
import com.dorrevik.mobile.jni.SecretKey;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FeedbackServer server;
    /**
     * Read when the test instance is built, before setUp overwrites the property, so tearDown can
     * put back the value the build gave.
     */
    private final String buildServer = System.getProperty("feedback.server");

    @Before
    public void setUp() throws Exception {
        // The singletons keep the first context they get; each test has a fresh application.
        for (Class<?> c : new Class<?>[] {FeedbackManager.class, MessageManager.class, RequestManager.class}) {
            // Nulling instance makes the next getInstance build a new object with this test's
            // application.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // dbHelper is reset too, so MessageDao keeps no helper from an earlier test.
        Field helper = MessageDao.class.getDeclaredField("dbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        server = new FeedbackServer(0);
        // The server's own port goes into the property, so the feedback code reaches this server.
        System.setProperty("feedback.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        server.stop();
        if (buildServer == null) {
            System.clearProperty("feedback.server");
        } else {
            System.setProperty("feedback.server", buildServer);
        }
    }

    // As SettingActivity opens it.
    private FeedbackActivity open() {
        FeedbackManager manager = FeedbackManager.getInstance(app);
        manager.setApiKey(SecretKey.getFeedBackAppKey());
        manager.openFeedbackActivity();
        // The activity is built from the intent that openFeedbackActivity started, so it gets
        // whatever that intent carries.
        return Robolectric.buildActivity(FeedbackActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
    }

    private static void send(FeedbackActivity activity, String text) {
        EditText input = activity.findViewById(R.id.bd_fb_et_sendmessage);
        shadowOf(activity).setCurrentFocus(input); // the user taps the field
        input.setText(text);
        activity.findViewById(R.id.bd_fb_btn_send).performClick();
    }

    private static int shown(FeedbackActivity activity, String text) {
        ListView list = activity.findViewById(R.id.bd_fb_listview);
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every matching row is counted, so a message shown twice gives 2 and fails a wait for
            // 1.
            n += text.equals(((FeedbackMessage) list.getAdapter().getItem(i)).content) ? 1 : 0;
        }
        return n;
    }

    private int serverCount() {
        // The server's maps are read under its own lock, and the other reads of messages and
        // devices in this class lock it the same way.
        synchronized (server) {
            // Sums the message lists over all keys, giving the total number received.
            return server.messages.values().stream().mapToInt(List::size).sum();
        }
    }

    private List<FeedbackMessage> stored() {
        return MessageDao.listMessages(app, 0, 10, false);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s; each round idles the main looper so posted
        // callbacks run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held, unlike MapTestSupport.await.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void typedMessageIsSentStoredAndShown() throws Exception {
        FeedbackActivity activity = open();
        // The message is sent only once the server has a device on record.
        waitFor(() -> {
            synchronized (server) {
                return !server.devices.isEmpty();
            }
        });
        send(activity, "The bus was late");
        waitFor(() -> shown(activity, "The bus was late") == 1);
        waitFor(() -> stored().size() == 1);
        assertEquals(1, serverCount());
        assertEquals("The bus was late", stored().get(0).content);
        // The database is fresh for each test, so the first row gets id 1.
        assertEquals(1L, stored().get(0).msgId);
        // A send also empties the input field.
        assertEquals("", ((EditText) activity.findViewById(R.id.bd_fb_et_sendmessage)).getText().toString());

        // Reopened, the stored row is updated from the server's record: its time in whole seconds.
        activity.finish();
        long serverTime;
        synchronized (server) {
            // The server keeps the timestamp as text in seconds; a value of 12 becomes 12000 ms
            // here.
            serverTime = 1000L * Long.parseLong(server.messages.values().iterator().next().get(0).get("timestamp"));
        }
        open();
        waitFor(() -> stored().get(0).time == serverTime);
        // Still one row: reopening updated the existing row rather than adding one.
        assertEquals(1, stored().size());
    }

    @Test
    public void reopeningFetchesMessagesFromServer() throws Exception {
        FeedbackManager.getInstance(app).setApiKey(SecretKey.getFeedBackAppKey());
        // Sent without the screen, so nothing is written to the local database, as the next
        // assertion checks.
        MessageManager.getInstance(app).messageService.sendMessage("Sent from before", null);
        waitFor(() -> serverCount() == 1);
        assertTrue(stored().isEmpty());

        FeedbackActivity first = open();
        waitFor(() -> shown(first, "Sent from before") == 1);
        waitFor(() -> stored().size() == 1);
        first.finish();
        // The record already stored is matched by its server id, not stored twice.
        FeedbackActivity second = open();
        waitFor(() -> shown(second, "Sent from before") == 1);
        assertEquals(1, stored().size());
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        FeedbackActivity activity = open();
        // The empty send goes first; once x is shown, a server count of 1 means the empty one
        // never reached the server.
        send(activity, "");
        send(activity, "x");
        waitFor(() -> shown(activity, "x") == 1);
        assertEquals(1, serverCount());
    }

    @Test
    public void noNetworkShowsFailureToast() throws Exception {
        // With no active network, the screen reports a failure as soon as it opens.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String failure = app.getString(R.string.bd_fb_net_fail_toast);
        FeedbackActivity activity = open();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(failure, ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion sees a toast raised by the send, not the one left from
        // opening.
        ShadowToast.reset();

        send(activity, "Offline words");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(failure, ShadowToast.getTextOfLatestToast());
        assertEquals(0, shown(activity, "Offline words"));
        assertEquals(0, serverCount());
    }

    @Test
    public void unreachableServerShowsFailureToast() throws Exception {
        // The property still names the stopped server's port, so every request fails.
        server.stop();
        FeedbackActivity activity = open();
        send(activity, "Nobody listens");
        String failure = app.getString(R.string.bd_fb_net_fail_toast);
        // The failure toast arrives only after the failed request, so it is polled for.
        waitFor(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, shown(activity, "Nobody listens"));
    }
}
