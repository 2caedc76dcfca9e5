/*
 * Reports errors either to the user as a toast on the phone or to the watch as a message,
 * depending on the showToast flag chosen at construction. reportError follows that flag, and in
 * watch mode the error is serialized to JSON and sent asynchronously. onMessageSent and onFailure
 * implement SendListener: a successful send is forwarded to the optional ErrorCallback, and a
 * connection failure becomes a toast only in toast mode.
 */
package com.dorrevik.mobile.wear;

import android.widget.Toast;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.client.MessageSender;
import com.dorrevik.lib.client.SendListener;
import com.dorrevik.lib.message.vo.DeviceConnectionStatus;
import com.dorrevik.lib.message.vo.MessageError;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.util.ToastHelper;
import com.dorrevik.mobile.MobileApplication;

/**
 * <pre>
 * <b>描述</b>：发送错误信息到手表端<br>
 */
public final class WearErrorReporter extends MessageSender implements SendListener {
    /**
     * Fixed in the constructor, it chooses the reporting mode and also whether connection failures
     * are shown.
     */
    private boolean showToast;

    /**
     * Optional. When null, onMessageSent does nothing.
     */
    public ErrorCallback callback;

    /**
     * 发送错误信息到手表端，如果发送失败，<code>showToast</code>为true,将通过toast提示手机用户，否则毫无反映
     * @param showToast 是否显示通知
     */
    public WearErrorReporter(boolean showToast) {
        super(MobileApplication.instance);
        this.showToast = showToast;
    }

    @Override
    public void onMessageSent() {
        if (callback != null) {
            callback.onMessageSent();
        }
    }

    /**
     * 连接失败时
     */
    @Override
    public void onFailure(DeviceConnectionStatus status) {
        ClassNames.logClassName(this);
        if (showToast) {
            // 连接失败时
            String msg = null;
            switch (status) {
                case FAIL:
                    msg = MobileApplication.instance.getString(R.string.android_wear_is_not_connected);
                    break;
                case SERVICE_DISABLE:
                    msg = MobileApplication.instance.getString(R.string.google_services_is_disable);
                    break;
                case SERVICE_NEED_UPDATE:
                    msg = MobileApplication.instance.getString(R.string.google_services_is_need_update);
                    break;
                case SERVICE_UNINSTALLED:
                    msg = MobileApplication.instance.getString(R.string.google_services_is_uninstalled);
                    break;
                // Any status other than the four listed shows nothing.
                default:
                    return;
            }
            ToastHelper.showToast(MobileApplication.instance, msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * 发送错误信息到手表端,或以Toast形式显示到手机界面上
     * @param errorMessage Toast模式下,为客户端提示信息;手表端模式下,为错误描述信息
     * @param errorCode 错误码
     */
    public final void reportError(String errorMessage, int errorCode) {
        if (showToast) {
            ToastHelper.show(MobileApplication.instance, errorMessage);
        } else {
            MessageError error = new MessageError();
            error.desc = errorMessage;
            error.code = errorCode;
            // The error is sent to the /error path as the JSON bytes of a MessageError holding the
            // description and the code.
            sendAsync("/error", new Gson().toJson(error).getBytes());
        }
    }
}
