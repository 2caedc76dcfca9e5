/*
 * Drives one navigation request from a start and end name to a route sent to the wearable. A
 * request begins through onSpeechResult or onSpeechUnderstood, which claim a static navigating
 * flag, clear the cancel flag and ask for one location fix; RouteLocationListener then runs the
 * search with this object as listener. onNavResult or onNavError releases the flag, dismisses any
 * dialog and reports the outcome. cancel() or a dialog cancel sets the per-instance cancelled
 * flag, so late callbacks are ignored.
 */
package com.dorrevik.mobile.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.util.ToastHelper;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.mobile.MobileApplication;
import com.dorrevik.mobile.map.AbsLocationWrapper;
import com.dorrevik.mobile.map.AbsNavWrapper.ErrorType;
import com.dorrevik.mobile.map.MapWrapperFactory;
import com.dorrevik.mobile.map.NavListener;
import com.dorrevik.mobile.speech.vo.SpeechUnderStandTransfer;
import com.dorrevik.mobile.storage.DefaultPrefs;
import com.dorrevik.mobile.storage.FutureWeatherLoader;
import com.dorrevik.mobile.storage.NavHistoryListTypeToken;
import com.dorrevik.mobile.ui.dialog.ProgressDialogHelper;
import com.dorrevik.mobile.vo.NavHistoryItem;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SpeechNavController implements NavListener {
    /**
     * Static, so no controller can start a request while any controller's navigation is running.
     */
    private static AtomicBoolean navigating = new AtomicBoolean();
    /**
     * Per instance; reset at each accepted request and checked by the result, error and location
     * callbacks before they act.
     */
    AtomicBoolean cancelled = new AtomicBoolean(false);
    private ProgressDialogHelper dialog;
    /**
     * 导航是否来自于语音？<br>
     * 语音导航的结果不一样！
     */
    boolean fromSpeech;

    private void requestLocation(String start, String end) {
        ClassNames.logClassName(this);
        AbsLocationWrapper locationWrapper = MapWrapperFactory
                .createLocationWrapper(MobileApplication.instance);
        locationWrapper.setListener(new RouteLocationListener(this, start, end));
        locationWrapper.requestOnce();
    }

    /**
     * Returns true when a navigation is already running, and the caller must then do nothing; the
     * busy toast appears only for speech requests. Otherwise it claims the flag and returns false.
     */
    private boolean tryBeginNavigation() {
        if (navigating.get()) {
            if (fromSpeech) {
                ToastHelper.show(MobileApplication.instance,
                        MobileApplication.instance.getString(R.string.is_naving_tip));
            }
            return true;
        }

        navigating.set(true);
        return false;
    }

    /**
     * Used on results, errors and cancels. A null dialog is allowed, so controllers without a UI
     * only reset the flag.
     */
    final void finishNavigation() {
        navigating.set(false);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void cancel() {
        cancelled.set(true);
        finishNavigation(); // 至少把导航状态修改了嘛！
    }

    /**
     * A null activity clears any dialog, so later requests run without a progress dialog.
     */
    public final void showDialogFor(Activity activity) {
        if (activity != null) {
            dialog = new ProgressDialogHelper(activity);
        } else {
            dialog = null;
        }
    }

    @Override
    public final void onNavResult(NavResult result) {
        if (!cancelled.get()) {
            finishNavigation();

            // 有“我的位置”的逻辑，当然，若不成功则不加
            if (TextUtils.isEmpty(result.startName)) {
                result.startName = MobileApplication.lastLocation.street;
            }
            Context context = MobileApplication.instance;
            NavHistoryItem historyItem = new NavHistoryItem(result.startName, result.endName);
            // History is saved only when both names are non-empty, and a "my location" start is
            // stored as the fix's street instead.
            if (!TextUtils.isEmpty(historyItem.start) && !TextUtils.isEmpty(historyItem.end)) {
                if (historyItem.start.equalsIgnoreCase(context.getString(R.string.my_location))) {
                    historyItem.start = MobileApplication.lastLocation.street;
                }
                String historyJson = DefaultPrefs.getValue("history", "nav_history");
                Gson gson = new Gson();
                ArrayList<NavHistoryItem> histories = new ArrayList<>();
                if (!TextUtils.isEmpty(historyJson)) {
                    ArrayList<NavHistoryItem> stored = gson.fromJson(historyJson,
                            new NavHistoryListTypeToken().getType());
                    // 去掉相同的旧记录，新记录放在最前
                    int size = stored.size();
                    int index = -1;
                    // Only the first stored entry matching both start and end, ignoring case, is
                    // removed. Example: stored [A→B, C→D] with new C→D gives [C→D, A→B].
                    for (int i = 0; i < size; i++) {
                        NavHistoryItem storedItem = stored.get(i);
                        if (storedItem.start.equalsIgnoreCase(historyItem.start)
                                && storedItem.end.equalsIgnoreCase(historyItem.end)) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        stored.remove(index);
                    }
                    histories.add(historyItem);
                    histories.addAll(stored);
                } else {
                    histories.add(historyItem);
                }
                // The whole rebuilt list replaces the stored JSON, then a local broadcast
                // announces the change.
                DefaultPrefs.putValue("history", "nav_history", gson.toJson(histories));
                Intent intent = new Intent("saved_nav_history_action");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            // Forecast loading and the route send run whether or not history was saved.
            FutureWeatherLoader.load(MobileApplication.instance,
                    new FutureWeatherCallback(this));
            NavResultSender.sendNavResult(fromSpeech, result);
        }
    }

    @Override
    public final void onNavError(ErrorType type) {
        if (!cancelled.get()) {
            finishNavigation();
            NavResultSender.showNavError(fromSpeech, type);
        }
    }

    public final void onSpeechUnderstood(SpeechUnderStandTransfer transfer) {
        // A request rejected as busy leaves the running request and its cancel flag untouched.
        if (!tryBeginNavigation()) {
            // 取消位清除
            cancelled.set(false);
            requestLocation(transfer.startLoc, transfer.endLoc);
        }
    }

    public final void setDialog(ProgressDialogHelper dialog) {
        this.dialog = dialog;
    }

    public final void onSpeechResult(String start, String end) {
        // fromSpeech is set before the busy check so the "already navigating" toast can show, and
        // it stays true for later requests on this controller.
        fromSpeech = true;
        if (!tryBeginNavigation()) {
            // 取消位清除
            cancelled.set(false);
            // An empty start becomes the localized "my location" text, which RouteLocationListener
            // treats as a search from the fix.
            if (TextUtils.isEmpty(start)) {
                start = MobileApplication.instance.getString(R.string.my_location);
            }
            if (dialog != null) {
                // The cancel listener is attached before showing, so dismissing the dialog cancels
                // this request.
                dialog.cancelListener = new NavCancelListener(this);
                dialog.showWithMessage(String.format(
                        MobileApplication.instance.getString(R.string.speech_result_tip), start, end));
            }
            requestLocation(start, end);
        }
    }

    /**
     * Marks later results as started by speech without starting a request.
     */
    public final void enableSpeechMode() {
        fromSpeech = true;
    }
}
