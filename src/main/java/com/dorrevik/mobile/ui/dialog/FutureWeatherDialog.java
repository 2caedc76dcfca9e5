/*
 * Shows a progress dialog while forecast data loads, then builds three side-by-side forecast cards
 * and shows itself with them as its custom view. show starts a load only when no progress dialog
 * is held: it clears the cancelled flag, creates a ProgressDialogHelper whose cancel event comes
 * back to onCancel, and starts FutureWeatherLoader with this as the callback. onLoaded and
 * onFailure dismiss the progress dialog, but both do nothing once the cancelled flag is set, so a
 * result that arrives after the user backs out is ignored. The progressDialog field marks a load
 * in flight and is cleared on dismiss and on cancel.
 */
package com.dorrevik.mobile.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.util.DensityUtils;
import com.dorrevik.lib.util.ToastHelper;
import com.dorrevik.lib.vo.FutureWeather;
import com.dorrevik.mobile.storage.FutureWeatherLoader;
import com.dorrevik.mobile.storage.WeatherCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Dialog to show 3-Day future weather.
 */
public final class FutureWeatherDialog extends BaseDialog implements DialogInterface.OnCancelListener, WeatherCallback {

    /**
     * Non-null from show until the load finishes or is cancelled; show uses it to refuse a second
     * load while one is running.
     */
    private ProgressDialogHelper progressDialog;
    /**
     * Set when the progress dialog is cancelled so that late loader callbacks are ignored; reset
     * at each show.
     */
    private AtomicBoolean cancelled = new AtomicBoolean();

    public FutureWeatherDialog(Context context) {
        super(context);
    }// end FutureWeatherDialog

    /**
     * Precondition: a progress dialog is held. The helper only posts the dismissal to the UI
     * thread, and the field is cleared so the next show can start a fresh load.
     */
    private void dismissProgress() {
        this.progressDialog.dismiss();
        this.progressDialog = null;
    }

    @Override
    public final void onFailure() {
        // A failure arriving after a cancel is dropped, like a late result.
        if (this.cancelled.get() == false) {
            dismissProgress();
            if (this.context != null) {
                String noData = this.context.getString(R.string.request_weather_fail);
                ToastHelper.show(this.context, noData);
            }// end if
        }// end if
    }// end onFailure

    @Override
    public final void onLoaded(ArrayList<FutureWeather> weathers, boolean fetchNew) {
        if (this.cancelled.get() == false) {
            // create the container
            LinearLayout container = new LinearLayout(this.context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            Resources res = this.context.getResources();
            // One format string per day, each filled with that day's month-day text, so the array
            // needs at least three entries.
            String[] datePrompts = res.getStringArray(R.array.weather_date_array);

            // Margins are given in dp and converted to pixels for the current screen density.
            int itemRightMargin = DensityUtils.toPx(this.context, 20f);
            int itemBottomMargin = DensityUtils.toPx(this.context, 15f);

            // add 3 items for weathers
            for (int i = 0; i < 3; i++) {
                LinearLayout item = (LinearLayout) View.inflate(this.context,
                        R.layout.dialog_weather_item, null);
                TextView title = (TextView)item.findViewById(R.id.weather_title);
                TextView desc = (TextView)item.findViewById(R.id.weather_desc);

                // weathers must hold at least three forecasts, in the same day order as the date
                // prompts.
                FutureWeather forecast = weathers.get(i);
                String prompt = datePrompts[i];
                String date = forecast.getMonthDay();
                String text = String.format(prompt, date);

                title.setText(text);

                String weatherDesc = forecast.dayWeather + " - " +  forecast.nightWeather;
                String temp = forecast.dayTemperature + "\u00B0 - " + forecast.nightTemperature + "\u00B0";
                String weather = weatherDesc + "\n\n" + temp;
                desc.setText(weather);

                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);

                // Only the last card has no right margin, so spacing falls between cards: cards 0
                // and 1 get itemRightMargin and card 2 gets 0.
                if (i == 2) {
                    params.rightMargin = 0;
                } else {
                    params.rightMargin = itemRightMargin;
                }

                params.bottomMargin = itemBottomMargin;

                container.addView(item, params);
            }// end for

            setCustomView(container);

            dismissProgress();

            // super.show is called rather than this.show, because progressDialog is null again at
            // this point and this.show would start another load.
            super.show();
        }// end if
    }// end onLoaded

    @Override
    public final void show() {
        if (this.progressDialog == null) {
            this.cancelled.set(false);
            // The context must be an Activity, since the helper posts its show and dismiss to that
            // Activity's UI thread.
            this.progressDialog = new ProgressDialogHelper((Activity)this.context);
            this.progressDialog.cancelListener = this;

            // A null tip leaves the tip text unset, so only the spinner is set up.
            this.progressDialog.showWithMessage(null);

            // load data
            FutureWeatherLoader.load(this.context, this);
        }// end if
    }// end show

    @Override
    public final void onCancel(DialogInterface dlg) {
        // Nothing here stops the load; its later callback is discarded by the cancelled check.
        // Clearing progressDialog lets the next show begin a new load.
        this.cancelled.set(true);
        this.progressDialog = null;
    }// end onCancel

}
