// Stands in for the Baidu common library's BaiduLog (log calls only).
package com.baidu.android.common.logging;

import android.util.Log;

public final class BaiduLog {
  public static void logWarning(String tag, String message) {
    Log.w(tag, message);
  }
}
