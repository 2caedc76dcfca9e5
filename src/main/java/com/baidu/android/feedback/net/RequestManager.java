/*
 * Process-wide singleton that turns feedback actions into asynchronous HTTP requests. initialize
 * stores the device cuid and the api key, and addCommonParams later adds both to every request
 * together with a timestamp-based vcode. registerDevice, fetchMessages and sendMessage check the
 * network and pass request type 2, 1 or 0 to a RequestTask on a new thread, so callbacks run on
 * that worker thread. When offline, fetch and send answer -1 immediately on the caller's thread.
 */
package com.baidu.android.feedback.net;

import android.content.Context;

import com.baidu.android.common.security.Encoder;
import com.baidu.android.common.util.CuidUtils;
import com.baidu.android.feedback.util.FeedbackLog;
import com.baidu.android.feedback.util.SystemUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestManager {

  protected static final String logTag =
      RequestManager.class.getSimpleName();

  private static RequestManager instance;
  Context context;
  /**
   * Static, so the value set by initialize is shared by every request.
   */
  private static String cuid;
  private String apiKey;

  private RequestManager(Context context) {
    this.context = context;
  }

  /**
   * 获取RequestManager单例。
   */
  public synchronized static RequestManager getInstance(Context context) {
    if (null == instance) {
      instance = new RequestManager(context);
    }
    return instance;
  }

  /**
   * 发送请求
   * 
   * @param type 请求类型 0为发送消息，1为请求消息列表，2为提交个人信息
   * @param content 消息内容
   * @param start 起始消息id
   * @param isAfter 是否列出起始id之前的消息
   * @param size 消息条数
   * @param responseCallback 消息回调监听
   */
  private void sendRequest(int type, String content, int start,
      boolean isAfter, int size, ResponseCallback responseCallback) {
    // A new thread is started for each request, with no limit on how many run at once.
    new Thread(new RequestTask(this, type, start, isAfter, size,
        content,
        responseCallback)).start();
  }


  void addCommonParams(List<NameValuePair> params, long time) {
    // 使用时间戳做签名
    // timestamp：时间戳；expires：过期时间，时间戳加600。
    // vcode：时间戳加 "bccs" 经URL编码后生成。
    params.add(new BasicNameValuePair("timestamp", time + ""));
    // Example: time 1000 gives timestamp "1000" and expires "1600", matching the values ApiUrls
    // puts in the URL for the same time.
    params.add(new BasicNameValuePair("expires", (time + 600) + ""));

    params.add(new BasicNameValuePair("cuid", cuid));
    params.add(new BasicNameValuePair("apikey", apiKey));
    params.add(new BasicNameValuePair("device_type", "3"));
    params.add(new BasicNameValuePair("v", "1"));
    try {
      byte[] vcodeSource = URLEncoder.encode(time + "bccs", "UTF-8").getBytes();
      String vcode = Encoder.encode(vcodeSource, false);
      params.add(new BasicNameValuePair("vcode", vcode));
    } catch (UnsupportedEncodingException e) {
      // If UTF-8 is reported unsupported, the trace is only printed and the request is sent
      // without a vcode parameter.
      e.printStackTrace();
    }
  }

  private void checkInitialized() {
    // Only the context is checked; initialize is what supplies cuid and apiKey to the common
    // parameters.
    if (null == context) {
      throw new IllegalArgumentException("RequestManager not Initialization!!!");
    }
  }

  /**
   * 注册设备
   */
  public final void registerDevice() {
    checkInitialized();
    // 判断网络是否正常
    if (SystemUtils.isNetworkAvailable(context)) {
      // Registration has no callback and is silently skipped when the network is down.
      sendRequest(2, "", -1, false, -1, null);
    }
  }

  /**
   * 拉取新消息
   */
  public final void fetchMessages(ResponseCallback response) {
    checkInitialized();
    // 判断网络是否正常
    if (SystemUtils.isNetworkAvailable(context)) {
      // Fetch asks for up to 51 messages with begin id 0 and the to-before flag set.
      sendRequest(1, "", 0, true, 51, response);
    } else {
      if (null != response) {
        // Offline, the callback fires at once on the calling thread with -1 and a null body,
        // whereas failed network requests report an empty string.
        response.onResponse(-1, null);
      }
    }
  }

  /**
   * 发送新的反馈消息
   * 
   * @param content 消息内容
   */
  public final void sendMessage(String content, ResponseCallback response) {
    checkInitialized();
    // 判断网络是否正常
    if (SystemUtils.isNetworkAvailable(context)) {
      sendRequest(0, content, -1, false, -1, response);
    } else {
      if (null != response) {
        response.onResponse(-1, null);
      }
    }
  }
  /**
   *初始化参数
   */
  public final void initialize(String apiKey) {
    // 获取参数
    cuid = CuidUtils.getCuid(context);
    // Kept per instance while cuid is static; both feed addCommonParams.
    this.apiKey = apiKey;
    FeedbackLog
        .logInfo(logTag, "Feedback initial: cuid=" + cuid + " apikey=" + this.apiKey);
  }

}
