/*
 * Callback contract that delivers either one feedback message with a result code or a list of
 * messages.
 */
package com.baidu.android.feedback;

import com.baidu.android.feedback.message.FeedbackMessage;

import java.util.List;

public interface FeedbackCallback {

  public void onMessage(int resultCode,FeedbackMessage message);
  
  public void onMessageList(List<FeedbackMessage> mlist);
}
