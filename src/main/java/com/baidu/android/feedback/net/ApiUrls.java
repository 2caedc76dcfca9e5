/*
 * Builds the three REST endpoint URLs that RequestTask posts to. Each path template is formatted
 * twice: once at class load to put the method query into the shared path, and again per call to
 * fill in the timestamp and an expiry 600 greater. The host is read from the feedback.server
 * system property on every call, with a built-in default.
 */
package com.baidu.android.feedback.net;

public final class ApiUrls {

  private static final String REQUEST_DOMAIN =
      "/rest/2.0/feedback/%s";

  // The system property feedback.server (e.g. http://127.0.0.1:8088) points requests at another server.
  private static String server() {
    return System.getProperty("feedback.server", "https://feedback.api.baidu.com");
  }

  private static final String setInfoArgs =
      "feedback?method=fb_set_info&timestamp=%1$s&expires=%2$s&v=1";

  /**
   * The query string is passed as a format argument, so its %1$s and %2$s markers survive this
   * first format for the per-call one.
   */
  private static final String setInfoUrl =
      String.format(REQUEST_DOMAIN, setInfoArgs);

  private static final String sendMessageArgs =
      "feedback?method=fb_send_msg&timestamp=%1$s&expires=%2$s&v=1";

  private static final String sendMessageUrl =
      String.format(REQUEST_DOMAIN, sendMessageArgs);

  private static final String fetchMessageArgs =
      "feedback?method=fb_fetch_msg&timestamp=%1$s&expires=%2$s&v=1";

  private static final String fetchMessageUrl =
      String.format(REQUEST_DOMAIN, fetchMessageArgs);

  /**
   * 设置提交用户信息请求的url
   */
  public static String getSetInfoUrl(long time) {
    // Example: time 1000 yields the server followed by the path ending in
    // method=fb_set_info&timestamp=1000&expires=1600&v=1.
    return server() + String.format(setInfoUrl, time, time + 600);
  }

  /**
   * 设置获取反馈消息请求的url
   */
  public static String getFetchMessageUrl(long time) {
    return server() + String.format(fetchMessageUrl, time, time + 600);
  }

  /**
   * 设置发送反馈消息请求的url
   */
  public static String getSendMessageUrl(long time) {
    return server() + String.format(sendMessageUrl, time, time + 600);
  }
}
