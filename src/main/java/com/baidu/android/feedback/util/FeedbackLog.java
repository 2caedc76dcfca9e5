/*
 * Logging shortcuts for the feedback code: info goes straight to android.util.Log, warnings pass
 * through LogUtil's switches.
 */
package com.baidu.android.feedback.util;

import android.util.Log;

import com.baidu.android.log.LogUtil;

public final class FeedbackLog {

  public static void logInfo(String tag, String message) {
    Log.i(tag, message);
  }

  public static void logWarning(String tag, String message) {
    LogUtil.warn(tag, message);
  }
}
