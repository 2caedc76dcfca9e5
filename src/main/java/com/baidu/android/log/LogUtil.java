/*
 * Static logging helpers that send warnings and errors either to a java.util.logging Logger or to
 * android.util.Log, all gated by one global enabled flag. error folds the throwable's stack trace
 * into the message text before picking the sink.
 */
package com.baidu.android.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogUtil
{
  private static boolean useJavaLogger = false;
  private static boolean enabled = true;
  private static Logger javaLogger;

  /**
   * Writes a warning only while enabled is true; javaLogger gets it only when useJavaLogger is set and
   * javaLogger is non-null.
   */
  public static void warn(String tag, String message) {
    if (enabled) {
      if ((useJavaLogger) && (javaLogger != null))
        javaLogger.log(Level.WARNING, tag + ": " + message);
      else
        Log.w(tag, message);
    }
  }

  /**
   * The stack trace is rendered before the enabled check, so it is built even when logging is off.
   */
  public static void error(String tag, String message, Throwable t) {
    String throwableTrace;
    // With a null throwable the message just gains a trailing newline.
    if (t == null) {
      throwableTrace = "";
    } else {
      // printStackTrace into a StringWriter captures the same text the throwable would print to
      // stderr.
      StringWriter sWriter = new StringWriter();
      PrintWriter pWriter = new PrintWriter(sWriter);
      t.printStackTrace(pWriter);
      throwableTrace = sWriter.toString();
    }
    // For example, message "failed" with an IOException becomes "failed", a newline, then the
    // printed trace lines.
    message = message + '\n' + throwableTrace;

    if (enabled)
      if ((useJavaLogger) && (javaLogger != null))
        javaLogger.log(Level.SEVERE, tag + ": " + message);
      else
        Log.e(tag, message);
  }
}
