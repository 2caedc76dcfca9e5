/*
 * Main screen. onCreate compares the package signature with the keystore name and serial from
 * SecretKey. On a mismatch it shows a warning that can't be dismissed and stops there. Otherwise
 * initMainScreen wires the views, with this activity as their click listener. Taps start voice
 * input with a cycling tip, swap or search the start and end fields, open dialogs or start
 * navigation. The search fragment, the tip timer and the history receiver are created here and
 * dropped again in the hide, stop and destroy paths.
 */
package com.dorrevik.mobile.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.util.SignatureUtils;
import com.dorrevik.lib.widget.TipSwitcher;
import com.dorrevik.lib.widget.VoiceCircleView;
import com.dorrevik.mobile.jni.SecretKey;
import com.dorrevik.mobile.map.amap.WeatherQuery;
import com.dorrevik.mobile.navigation.SpeechNavController;
import com.dorrevik.mobile.ui.dialog.FutureWeatherDialog;
import com.dorrevik.mobile.ui.dialog.LocationPickerDialog;
import com.dorrevik.mobile.ui.dialog.UpdateDialog;
import com.dorrevik.mobile.ui.dialog.WarningDialog;
import com.dorrevik.mobile.ui.widget.MobileVoiceButton;
import com.dorrevik.mobile.ui.widget.SpeechStateListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 主界面
 * 
 */
public class MobileMainActivity extends BaseActivity implements View.OnClickListener, SpeechStateListener {

    /**
     * Timer period for TextCycleTask. The first run is immediate, the next comes at 3000 ms, then
     * one every 3000 ms.
     */
    private static final long  TEXT_CYCLE_MS = 3000;

    private MobileVoiceButton   voiceButton;

    private EditText            startLocationEdit;
    private EditText            endLocationEdit;

    NavHistoryAdapter           historyAdapter;

    TipSwitcher                 tipSwitcher;

    /**
     * Non-null only while a tip cycle runs. onClick checks it, so a second tap doesn't start a
     * second timer.
     */
    private Timer               tipTimer;
    int         tipIndex;

    /**
     * Set when the search is shown and cleared in hideSearchFragment. While it is set, taps on
     * either location field are ignored.
     */
    private LocationSearchFragment searchFragment;

    private ListRefreshReceiver savedHistoryReceiver;

    /**
     * Creates the search fragment bound to the tapped field and adds it. Does nothing while one is
     * already showing, so only one search is open at a time.
     */
    private void showSearchFragment(EditText sourceEdit) {
        if (searchFragment == null) {
            searchFragment = new LocationSearchFragment();
            searchFragment.setSourceEditText(sourceEdit);
            addFragment(searchFragment);
        }
    }

    /**
     * Cancels and drops the timer and resets the tip index. Does nothing when no timer runs.
     */
    private void stopTipTimer() {
        if (tipTimer != null) {
            tipTimer.cancel();
            tipTimer = null;
            tipIndex = 0;
        }
    }

    /**
     * Called after the last tip of the cycle is shown: the tips stop there.
     */
    final void onTipCycleFinished() {
        stopTipTimer();
    }

    /**
     * 移除searchFragment
     */
    public final void hideSearchFragment() {
        if (searchFragment != null) {
            removeFragment(searchFragment);
            searchFragment = null;
        }
    }

    @Override
    public final void onSpeechFinished() {
        stopTipTimer();
        // Empty text clears the tip once speech has ended.
        tipSwitcher.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.voice_button:
            // 启动提示
            if (tipTimer == null) {
                tipTimer = new Timer();
                String[] texts = getResources().getStringArray(R.array.voice_btn_tip_array);
                TimerTask task = new TextCycleTask(this, texts);
                // The task runs on the Timer's background thread, first at once and then every
                // TEXT_CYCLE_MS.
                tipTimer.schedule(task, 0, TEXT_CYCLE_MS);
            }

            // Listening starts on every tap, even when the tip timer was already running.
            voiceButton.startListening();
            break;
        // 交换位置
        case R.id.location_exchange_iv:
            // Both texts are read before either is written. For example, start "A" and end "B"
            // become start "B" and end "A".
            String src = startLocationEdit.getText().toString();
            String des = endLocationEdit.getText().toString();

            startLocationEdit.setText(des);
            endLocationEdit.setText(src);
            break;
        case R.id.location_search_start:
            showSearchFragment(startLocationEdit);
            break;
        case R.id.location_search_end:
            showSearchFragment(endLocationEdit);
            break;
        case R.id.hot_place_button:
            LocationPickerDialog pickerDialog = new LocationPickerDialog(this);
            pickerDialog.show();
            break;
        case R.id.start_location_nav_tv:
            String start = startLocationEdit.getText().toString();
            String end = endLocationEdit.getText().toString();
            // Navigation starts only when both fields hold text. With an empty field the tap does
            // nothing.
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                // A new controller is made for each tap. Its dialog is attached to this activity
                // before the start and end are passed in.
                SpeechNavController controller = new SpeechNavController();
                controller.showDialogFor(this);
                controller.onSpeechResult(start, end);
            }
            break;
        case R.id.weather_button:
            FutureWeatherDialog dialog = new FutureWeatherDialog(this);
            dialog.show();
            break;
        case R.id.setting_button:
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        String packageName = getPackageName();
        String keyStoreDN = SecretKey.getKeyStoreDN();
        String keyStoreSN = SecretKey.getKeyStoreSN();
        // 校验安装包签名
        String[] signInfo = SignatureUtils.getSignatureInfo(this, packageName);
        // A null signInfo fails the check. Otherwise entry 0 must equal the DN value and entry 1
        // the SN value.
        boolean valid = signInfo != null && signInfo[0].equals(keyStoreDN) && signInfo[1].equals(keyStoreSN);
        if (!valid) {
            WarningDialog dialog = new WarningDialog(this);
            dialog.show();
            // Both guards make the warning impossible to dismiss when its controller exists.
            if (dialog.controller != null) {
                dialog.controller.setCanceledOnTouchOutside(false);
            }
            if (dialog.controller != null) {
                dialog.controller.dialog.dialog.setCancelable(false);
            }
        }

        // Every view and listener of initMainScreen is wired only for a valid signature;
        // otherwise these fields stay null.
        if (valid) {
            initMainScreen();
        }
    }

    /**
     * The main screen, set up once the signature check has passed.
     */
    final void initMainScreen() {
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        // The welcome fragment is added before the rest of the screen is wired, and it runs its
        // own intro animation.
        addFragment(welcomeFragment);

        findViewById(R.id.setting_button).setOnClickListener(this);

        // 天气
        TextView weatherView = (TextView) findViewById(R.id.weather_tv);
        WeatherQuery query = new WeatherQuery(this);
        query.listener = new WeatherTextUpdater(this, weatherView);
        // The listener is assigned before the request, and the query object itself is passed as
        // the callback.
        query.locationClient.requestWeatherUpdates(1, query);
        findViewById(R.id.weather_button).setOnClickListener(this);

        // 导航按钮
        findViewById(R.id.start_location_nav_tv).setOnClickListener(this);

        // 交换位置
        findViewById(R.id.location_exchange_iv).setOnClickListener(this);

        // 热门目的地
        findViewById(R.id.hot_place_button).setOnClickListener(this);

        // 起终始地输入框
        startLocationEdit = (EditText) findViewById(R.id.location_search_start);
        // Puts the cursor after any preset text.
        startLocationEdit.setSelection(startLocationEdit.getText().length());
        // The tap reaches onClick, which opens the search bound to this field by its id.
        startLocationEdit.setOnClickListener(this);

        endLocationEdit = (EditText) findViewById(R.id.location_search_end);
        endLocationEdit.setOnClickListener(this);

        // 提示颜色
        int grayColor = getResources().getColor(R.color.gray);
        startLocationEdit.setHintTextColor(grayColor);
        endLocationEdit.setHintTextColor(grayColor);

        // 历史记录
        ListView historyListView = (ListView) findViewById(R.id.history_listview);
        // 设置适配器
        historyAdapter = new NavHistoryAdapter(this);
        // The adapter loads the saved history in its constructor, so the list is filled at once.
        // The adapter also handles row taps.
        historyListView.setAdapter(historyAdapter);
        // 设置监听
        historyListView.setOnItemClickListener(historyAdapter);

        // 语音
        VoiceCircleView circleView = (VoiceCircleView) findViewById(R.id.voice_circle_view);
        voiceButton = (MobileVoiceButton) findViewById(R.id.voice_button);
        voiceButton.setVoiceCircleView(circleView);
        voiceButton.setOnClickListener(this);
        voiceButton.setListener(this);

        tipSwitcher = (TipSwitcher) findViewById(R.id.voice_button_tip_switcher);
        tipSwitcher.setTextSize(15);
        tipSwitcher.init();

        // 检查新版本
        UpdateDialog.checkForUpdate(this, true);

        // 添加好接收历史记录的刷新操作
        savedHistoryReceiver = new ListRefreshReceiver(this);
        // Local broadcasts with this action refresh the history list. The receiver is unregistered
        // in onDestroy.
        IntentFilter historyFilter = new IntentFilter("saved_nav_history_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(savedHistoryReceiver,
                historyFilter);
    }

    @Override
    protected void onDestroy() {
        stopTipTimer();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(savedHistoryReceiver);

        // Kills this app's own process, which ends every component and thread in it, not only this
        // screen.
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }
}
