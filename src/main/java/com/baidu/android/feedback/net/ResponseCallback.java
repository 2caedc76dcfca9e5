/*
 * Callback interface through which a feedback network request hands back its outcome.
 */
package com.baidu.android.feedback.net;

/** Reply of a feedback request: errorCode 0 with the body, or -1 on failure. */
public interface ResponseCallback {
  void onResponse(int errorCode, String response);
}
