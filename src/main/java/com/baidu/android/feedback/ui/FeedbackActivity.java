/*
 * Shows the feedback conversation as a chat list and sends what the user types. onCreate looks
 * views up by resource name, asks the request service to fetch messages, and may post a greeting
 * when nothing is stored locally; onClick builds and sends a new message. Results come back
 * through FeedbackListener, which posts codes to ActivityHandler, and that handler fills messages
 * and refreshes the adapter.
 */
package com.baidu.android.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.android.common.log.Logger;
import com.baidu.android.feedback.FeedbackCallback;
import com.baidu.android.feedback.FeedbackManager;
import com.baidu.android.feedback.db.MessageDao;
import com.baidu.android.feedback.message.FeedbackMessage;
import com.baidu.android.feedback.message.FetchMessagesCallback;
import com.baidu.android.feedback.message.MessageManager;
import com.baidu.android.feedback.message.SendMessageCallback;
import com.baidu.android.feedback.util.UserStore;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends Activity implements OnClickListener {
    /**
     * Backing list shared by reference with MessageAdapter; ActivityHandler adds FeedbackMessage
     * objects to it, and they show after notifyDataSetChanged.
     */
    List messages = new ArrayList();
    MessageAdapter adapter;
    Handler handler = new ActivityHandler(this);
    private Button sendButton;
    private ImageView backButton;
    private FeedbackManager feedbackManager;
    protected ListView listView;
    EditText inputEditText;
    private FeedbackCallback callback = new FeedbackListener(this);

    /**
     * Resolves a resource by name in the running app's package at runtime, so the layouts, ids and
     * strings named here must exist there; getIdentifier returns 0 when nothing matches.
     */
    final int getResourceId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == getResourceId("bd_fb_btn_send", "id")) {
            String text = inputEditText.getText().toString();
            // Empty text sends nothing, but the keyboard is still hidden below.
            if (!TextUtils.isEmpty(text)) {
                if (!feedbackManager.isInitialized()) {
                    Logger.log("FeedbackManager", "Please get FeedbackManager with context first");
                } else {
                    MessageManager messageManager = feedbackManager.store;
                    FeedbackMessage message = new FeedbackMessage();
                    // Type 1 marks a client message, which MessageAdapter draws with the
                    // right-hand layout.
                    message.type = 1;
                    // Limit the message length to 300 characters
                    if (text.length() > 300) {
                        // A 450-char text keeps chars 0 to 299, and this trimmed text is both sent
                        // and stored.
                        text = text.substring(0, 300);
                    }
                    message.content = text;
                    message.read = true;
                    message.time = System.currentTimeMillis();
                    // SendMessageCallback sets msgId from the reply, saves the message locally and
                    // calls the listener, which shows the message on success or a toast on
                    // failure.
                    messageManager.messageService.sendMessage(text,
                            new SendMessageCallback(messageManager, message, callback));
                }
            }
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (v.getId() == getResourceId("bd_fb_btn_back", "id")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getResourceId("baidu_fb_main_layout", "layout"));

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        listView = (ListView) findViewById(getResourceId("bd_fb_listview", "id"));
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        sendButton = (Button) findViewById(getResourceId("bd_fb_btn_send", "id"));
        sendButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(getResourceId("bd_fb_btn_back", "id"));
        backButton.setClickable(true);
        backButton.setOnClickListener(this);
        inputEditText = (EditText) findViewById(getResourceId("bd_fb_et_sendmessage", "id"));

        // Without an initialized manager, only a log line is written and no fetch starts.
        feedbackManager = FeedbackManager.getInstance(getApplicationContext());
        boolean hasMessage = true;
        if (feedbackManager != null) {
            if (!feedbackManager.isInitialized()) {
                Logger.log("FeedbackManager", "Please get FeedbackManager with context first");
            } else {
                MessageManager messageManager = feedbackManager.store;
                Log.d("MessageManager", "Fetch message, start=0 limit=50 backward=true");
                // The callback merges server records into the local db, re-reads up to 50 rows,
                // and hands them to the listener, which posts them as handler code 1.
                messageManager.messageService.fetchMessages(new FetchMessagesCallback(messageManager, callback));
            }
        }

        adapter = new MessageAdapter(this, messages);
        listView.setAdapter(adapter);
        listView.setSelection(listView.getCount() - 1);
        // messages changes only in the handler, which cannot run until onCreate returns on this
        // thread, so the count is still zero here and the greeting check runs.
        if (listView.getCount() == 0) {
            if (!feedbackManager.isInitialized()) {
                Logger.log("FeedbackManager", "Please get FeedbackManager with context first");
                hasMessage = false;
            } else {
                // Asks the local db for at most one row; any row means a conversation exists, so
                // no greeting is posted.
                List stored = MessageDao.listMessages(feedbackManager.context, 0L, 1, false);
                hasMessage = stored != null && stored.size() > 0;
            }
            if(!hasMessage) {
                // show a hello message 
                Message handlermessage = handler.obtainMessage(0);
                FeedbackMessage msg = new FeedbackMessage();
                // Type 2 makes the adapter draw the greeting on the left; it is only posted to the
                // handler and never stored in the db.
                msg.type = 2;
                String userName = UserStore.getUserName(getApplicationContext());
                String defaultName = getString(getResourceId("bd_fb_hint_text_default_name", "string"));
                // The user's name from shared preferences fills the format argument, or the
                // default-name string when that name is empty.
                msg.content = getString(getResourceId("bd_fb_hint_text", "string"), 
                        TextUtils.isEmpty(userName) ? defaultName : userName);
                msg.read = true;
                msg.time = System.currentTimeMillis();
                handlermessage.obj = msg;
                handlermessage.sendToTarget();
            }
        }
        
        // Requires the |android.permission.ACCESS_NETWORK_STATE| permission
        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo activeNetworkInfo = conn.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                Toast.makeText(getApplicationContext(), getResourceId("bd_fb_net_fail_toast", "string"),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}
