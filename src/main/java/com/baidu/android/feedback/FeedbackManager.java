/*
 * Entry point of the feedback module, kept as a process-wide singleton built from the first
 * Context passed to getInstance together with the MessageManager store for that context. setApiKey
 * has to run before any network use. It initializes the store's message service with the key,
 * saves the key in the private preferences file baidu_feedback_info, then registers the device.
 * Both public actions only log a warning when the context is null.
 */
package com.baidu.android.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.android.common.logging.BaiduLog;
import com.baidu.android.feedback.message.MessageManager;
import com.baidu.android.feedback.ui.FeedbackActivity;

public final class FeedbackManager {
  /**
   * Set once by getInstance; later calls ignore their Context argument and return this same
   * instance.
   */
  private static FeedbackManager instance;

  //全局上下文对象.
  public Context context;
  
  //可能会设置的apikey.
  private String apiKey;

  //消息存储中心。
  public MessageManager store;
  

  private FeedbackManager(Context context) {
    this.context = context;
    store = MessageManager.getInstance(context);   
  }

  /**
   * Retrieve an singleton instance of {@link FeedbackManager}.
   * @param context the context to use.
   * @return FeedbackManager singleton instance.
   */
  public static synchronized FeedbackManager getInstance(Context context) {
    if (null == instance) {
      instance = new FeedbackManager(context);
    }
    return instance;
  }
  

  /**
   * 设置apikey.
   */
  public final void setApiKey(String apiKey) {
    if (!isInitialized()) {
      BaiduLog.logWarning("FeedbackManager",
      "Please get FeedbackManager with context first");
    } else {
        // Initialization comes before registerDevice below so that the registration request
        // already carries this key.
        store.messageService.initialize(apiKey);
        
        //保存apikey
        this.apiKey = apiKey;
        SharedPreferences.Editor editor  = context.getSharedPreferences("baidu_feedback_info", Context.MODE_PRIVATE).edit();
        editor.putString("apiKey", apiKey);
        // commit writes synchronously, so the key is stored before registration starts.
        editor.commit();
        
        //注册设备
        store.messageService.registerDevice();
    }
  }


  /**
   * 检查是否初始化.
   * 
   * @return FeedbackManager是否初始化
   */
  public final boolean isInitialized() {
    // Only the context is checked, so any instance built from a non-null context counts as
    // initialized.
    return null != context;
  }

  
  /**
   * 打开反馈Activity.
   */
  public final void openFeedbackActivity() {
      if (!isInitialized()) {
        BaiduLog.logWarning("FeedbackManager",
        "Please get FeedbackManager with context first");
      } else {
        Intent intent = new Intent();
        intent.setClass(context, FeedbackActivity.class);
        // Needed because the stored context need not be an Activity, and starting an activity from
        // a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
  }
  

}
