// Stands in for the Baidu common library's Logger (log calls only).
package com.baidu.android.common.log;

import android.util.Log;

public final class Logger {
  public static void log(String tag, String message) {
    Log.d(tag, message);
  }
}
