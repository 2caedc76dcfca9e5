/*
 * Settings screen built in code. onCreate adds two SettingSectionView sections to the root layout.
 * The first holds speech language, home place and office place; the second holds feedback, update
 * check and about. Each item is known by its title string resource id, and onClick parses the
 * clicked view's tag back into that id to choose the action. The language, home and office items
 * show stored values as descriptions and open dialogs whose callbacks receive this activity.
 */
package com.dorrevik.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.android.feedback.FeedbackManager;
import com.dorrevik.R;
import com.dorrevik.mobile.jni.SecretKey;
import com.dorrevik.mobile.storage.SpeechSettings;
import com.dorrevik.mobile.ui.dialog.AboutDialog;
import com.dorrevik.mobile.ui.dialog.BaseDialog;
import com.dorrevik.mobile.ui.dialog.SettingLocationDialog;
import com.dorrevik.mobile.ui.dialog.SpeechLanguageDialog;
import com.dorrevik.mobile.ui.dialog.UpdateDialog;
import com.dorrevik.mobile.ui.widget.SettingItem;
import com.dorrevik.mobile.ui.widget.SettingSectionView;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The only section kept as a field; the second section is a local of onCreate.
     */
    SettingSectionView generalSection;

    @Override
    public void onClick(View v) {
        // The tag is joined to a string and parsed, so it must be an integer or its text. A null
        // tag becomes "null", and Integer.valueOf then throws NumberFormatException. An id that
        // matches no case does nothing.
        int id = Integer.valueOf("" + v.getTag());
        switch (id) {
        case R.string.feedback:
            FeedbackManager feedbackManager = FeedbackManager.getInstance(this);
            // The API key comes from SecretKey and is set before the feedback screen opens.
            feedbackManager.setApiKey(SecretKey.getFeedBackAppKey());
            feedbackManager.openFeedbackActivity();
            break;
        case R.string.about:
            AboutDialog aboutDialog = new AboutDialog(this);
            aboutDialog.show();
            break;
        case R.string.check_update:
            // MobileMainActivity's startup check passes true here, while this tap passes false.
            UpdateDialog.checkForUpdate(this, false);
            break;
        case R.string.speech_language_setting:
            BaseDialog languageDialog = new SpeechLanguageDialog(this);
            // The dismiss listener receives this activity and is set before show.
            languageDialog.dismissListener = new SettingDismissListener(this);
            languageDialog.show();
            break;
        case R.string.setting_go_home_location:
            SettingLocationDialog homeDialog = new SettingLocationDialog(this);
            // Type and callback are set before show. The home and office cases differ only in
            // these two values.
            homeDialog.locationType = SettingLocationDialog.SettingLocationType.HOME;
            homeDialog.locationCallback = new HomeLocationCallback(this);
            homeDialog.show();
            break;
        case R.string.setting_go_office_location:
            SettingLocationDialog officeDialog = new SettingLocationDialog(this);
            officeDialog.locationType = SettingLocationDialog.SettingLocationType.OFFICE;
            officeDialog.locationCallback = new OfficeLocationCallback(this);
            officeDialog.show();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        LinearLayout rootView = (LinearLayout) findViewById(R.id.root);

        // 第一个小节
        generalSection = new SettingSectionView(this);
        generalSection.setSectionTitle(getString(R.string.preference));
        generalSection.setOnClickListener(this);

        // 语音语言设置
        SettingItem languageItem = new SettingItem();
        languageItem.titleRes = R.string.speech_language_setting;
        // Descriptions are read from SpeechSettings when the screen is created.
        languageItem.descText = SpeechSettings.getSpeechLanguage();
        generalSection.addItem(languageItem);

        SettingItem goHomeItem = new SettingItem();
        goHomeItem.titleRes = R.string.setting_go_home_location;
        goHomeItem.descText = SpeechSettings.getValue("settings", "home_location");
        generalSection.addItem(goHomeItem);

        SettingItem officeItem = new SettingItem();
        officeItem.titleRes = R.string.setting_go_office_location;
        officeItem.descText = SpeechSettings.getValue("settings", "office_location");
        generalSection.addItem(officeItem);

        rootView.addView(generalSection);

        // 第二个小节
        SettingSectionView secondSection = new SettingSectionView(this);
        secondSection.setSectionTitle(getString(R.string.other));
        secondSection.setOnClickListener(this);

        // 添加反馈
        SettingItem feedbackItem = new SettingItem();
        feedbackItem.titleRes = R.string.feedback;
        secondSection.addItem(feedbackItem);

        // 检查更新
        SettingItem updateItem = new SettingItem();
        updateItem.titleRes = R.string.check_update;
        secondSection.addItem(updateItem);

        // 关于
        SettingItem aboutItem = new SettingItem();
        aboutItem.titleRes = R.string.about;
        secondSection.addItem(aboutItem);

        rootView.addView(secondSection);
    }
}
