package com.baidu.android.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class a
{
  private static boolean b = false;
  private static boolean a = true;
  private static Logger c;

  /**
   * Writes a warning only while a is true; c gets it only when b is set and c is non-null.
   */
  public static void a(String tag, String message) {
    if (a) {
      if ((b) && (c != null))
        c.log(Level.WARNING, tag + ": " + message);
      else
        Log.w(tag, message);
    }
  }

  public static void a(String tag, String message, Throwable t) {
    String throwableTrace;
    // With a null throwable the message just gains a trailing newline.
    if (t == null) {
      throwableTrace = "";
    } else {
      StringWriter sWriter = new StringWriter();
      PrintWriter pWriter = new PrintWriter(sWriter);
      t.printStackTrace(pWriter);
      throwableTrace = sWriter.toString();
    }
    message = message + '\n' + throwableTrace;

    if (a)
      if ((b) && (c != null))
        c.log(Level.SEVERE, tag + ": " + message);
      else
        Log.e(tag, message);
  }
}
