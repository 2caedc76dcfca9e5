/*
 * Runnable that performs one feedback HTTP POST built from the request description held in its
 * final fields. run chooses parameters and URL by request type: 1 fetches messages with paging
 * values, 0 sends message content, and 2 uploads device details plus optional user data from the
 * baidu_feedback_info preferences. Every type starts with the owner's common signing parameters,
 * and one requestTime feeds both the body and the URL. On HTTP 200 the callback gets code 0 and
 * the response body, otherwise -1 and an empty string.
 */
package com.baidu.android.feedback.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.android.feedback.util.FeedbackLog;
import com.baidu.android.feedback.util.SystemUtils;
import com.baidu.android.feedback.util.UserStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

final class RequestTask implements Runnable {
  final int beginId;
  final boolean toBefore;
  final int limit;
  /**
   * Selects the branch in run: 0 sends a message, 1 fetches messages, 2 registers the device.
   */
  final int requestType;
  final String content;
  final ResponseCallback callback;
  final RequestManager owner;

  RequestTask(RequestManager owner, int requestType, int beginId,
      boolean toBefore, int limit, String content,
      ResponseCallback callback) {
    this.owner = owner;
    this.requestType = requestType;
    this.beginId = beginId;
    this.toBefore = toBefore;
    this.limit = limit;
    this.content = content;
    this.callback = callback;

  }

  @Override
  public void run() {
    HttpClient client = new DefaultHttpClient();
    try {
      String url = "";

      HttpPost post = null;
      List<NameValuePair> params = null;
      HttpResponse response = null;
      String result = "";
      // Captured once, so the timestamp, expiry and vcode in the body match the timestamp in the
      // URL.
      long requestTime = System.currentTimeMillis();

      params = new ArrayList<NameValuePair>();
      // 获取反馈消息
      if (requestType == 1) {
        // 添加通用参数
        owner.addCommonParams(params, requestTime);
        params.add(new BasicNameValuePair("begin_id", beginId + ""));
        // The boolean is sent as "1" or "0".
        params.add(new BasicNameValuePair("to_before", toBefore ? "1" : "0"));
        params.add(new BasicNameValuePair("limit", limit + ""));

        // 请求反馈消息
        url = ApiUrls.getFetchMessageUrl(requestTime);

      } else
      // 发送消息
      if (requestType == 0) {
        // 添加通用参数
        owner.addCommonParams(params, requestTime);
        params.add(new BasicNameValuePair("msg_content", content));

        // 发送反馈消息
        url = ApiUrls.getSendMessageUrl(requestTime);
      } else
      // 提交个人信息。
      if (requestType == 2) {
        // 添加通用参数
        owner.addCommonParams(params, requestTime);
        String userName = UserStore.getUserName(owner.context);
        params.add(new BasicNameValuePair("device_name", Build.MANUFACTURER));
        params.add(new BasicNameValuePair("device_version", Build.MODEL));
        params.add(new BasicNameValuePair("os_version", Build.VERSION.RELEASE));
        params.add(new BasicNameValuePair("app_version", SystemUtils
            .getAppVersionName(owner.context)));
        params.add(new BasicNameValuePair("resolution_ratio", SystemUtils.getScreenResolution(owner.context)));
        // Optional fields are added only when non-empty, so the server never receives blank
        // user_name, user_contact, userid or channelid values.
        if (!TextUtils.isEmpty(userName)) {
          params.add(new BasicNameValuePair("user_name", userName));
        }
        // 读取用户联系方式、用户id和渠道id.
        String userContact = SystemUtils.getPreference(owner.context, "baidu_feedback_info", "userContact");
        if(!TextUtils.isEmpty(userContact)){
          params.add(new BasicNameValuePair("user_contact", userContact));
        }
        String userId = SystemUtils.getPreference(owner.context, "baidu_feedback_info", "userId");
        if(!TextUtils.isEmpty(userId)){
          params.add(new BasicNameValuePair("userid", userId));
        }
        String channelId = SystemUtils.getPreference(owner.context, "baidu_feedback_info", "channelId");
        if(!TextUtils.isEmpty(channelId)){
          params.add(new BasicNameValuePair("channelid", channelId));
        }
        FeedbackLog.logInfo(RequestManager.logTag,"Register device:  device=" + Build.MANUFACTURER + " model=" + Build.MODEL + " os_version=" +Build.VERSION.RELEASE +" app_version="+SystemUtils.getAppVersionName(owner.context) + " resolution="+
        SystemUtils.getScreenResolution(owner.context) + " user_name="+ userName +" user_contact="+ userContact + " userId="+userId+" channelId="+channelId);
        // 上传个人信息.
        url = ApiUrls.getSetInfoUrl(requestTime);
     }
      post = new HttpPost(url);

      // 判断代理
      ConnectivityManager mConnectivityManager =
          (ConnectivityManager) owner.context
              .getSystemService(Context.CONNECTIVITY_SERVICE);

      // getActiveNetworkInfo is null when no network is active; netMode then stays null and no
      // proxy is set.
      NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
      String netMode = null;
      if (mNetworkInfo != null) {
        netMode = mNetworkInfo.getExtraInfo();
      }

      // Only when the active network's extra info is exactly cmwap are requests routed through a
      // fixed HTTP proxy on port 80.
      if (null != netMode && netMode.equals("cmwap")) {
        HttpHost proxy = new HttpHost("10.0.0.172", 80);
        client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
      }

      // Parameters are form-encoded as UTF-8 in the POST body.
      post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
      post.addHeader("Content-Type", "application/x-www-form-urlencoded");
      response = client.execute(post);
      // Only status 200 counts as success; any other status reports -1 with an empty string and
      // logs the status line.
      if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
        result = EntityUtils.toString(response.getEntity());
        if (null != callback) {
          // Runs on this worker thread, not on the thread that issued the request.
          callback.onResponse(0, result);
        }
      } else {
        if (null != callback) {
          callback.onResponse(-1, "");
        }
        FeedbackLog
            .logWarning(RequestManager.logTag, "request error status:" + String.valueOf(response.getStatusLine()));
      }
      // Logged in both outcomes; result stays empty for non-200 responses.
      FeedbackLog.logInfo(RequestManager.logTag, "request response result:" + result);
    } catch (UnsupportedEncodingException e) {
      // ClientProtocolException is an IOException, so all three handlers behave the same: print
      // the trace and report -1 with an empty body.
      e.printStackTrace();
      if (null != callback) {
        callback.onResponse(-1, "");
      }
    } catch (ClientProtocolException e) {
      e.printStackTrace();
      if (null != callback) {
        callback.onResponse(-1, "");
      }
    } catch (IOException e) {
      e.printStackTrace();
      if (null != callback) {
        callback.onResponse(-1, "");
      }
    } finally {
      // Each run owns its client, so shutting down its connection manager here releases the
      // connections whether the request succeeded or threw.
      client.getConnectionManager().shutdown();
    }
  }

}
