/*
 * An image button that swaps itself for a progress display. The setters bind an optional progress
 * bar, placeholder, tip switcher and voice circle. showProgress hides the button and circle, shows
 * the placeholder and starts the bar, and resetToIdle reverses this and clears the tip. Every
 * bound view is null-checked except in setProgressTip.
 */
package com.dorrevik.wear.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dorrevik.lib.widget.CircularProgressBar;
import com.dorrevik.lib.widget.TipSwitcher;
import com.dorrevik.lib.widget.VoiceCircleView;

/**
 * 语音输入按钮,携带进度：显示进度时按钮隐藏、进度条显示；复位后按钮重新可见。
 */
public class SimpleVoiceButton extends ImageView {

    private CircularProgressBar progressBar;
    private View placeholderView;
    private TipSwitcher tipSwitcher;
    private VoiceCircleView voiceCircleView;

    public SimpleVoiceButton(Context context) {
        this(context, null);
    }

    public SimpleVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The circle is re-attached on every size change so it follows the button's current
        // dimensions.
        if (voiceCircleView != null) {
            voiceCircleView.attachTo(this);
        }
    }

    public final void resetToIdle() {

        if (progressBar != null) {
            progressBar.reset();
        }
        if (tipSwitcher != null) {
            tipSwitcher.setText("");
        }
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
        setVisibility(View.VISIBLE);
        if (voiceCircleView != null) {
            voiceCircleView.setVisibility(View.VISIBLE);
        }
    }

    public final void setProgressViews(CircularProgressBar progressBar,
                                       View placeholderView) {
        this.progressBar = progressBar;
        this.placeholderView = placeholderView;
    }

    public void setProgressTip(String tip) {
        // setProgressTipTv must be called first; otherwise tipSwitcher is null and this throws
        // NullPointerException.
        tipSwitcher.setText(tip);
    }

    public void setProgressTipTv(TipSwitcher bindTip) {
        this.tipSwitcher = bindTip;
        // The text size is applied before init is called on the tip view.
        bindTip.setTextSize(18f);
        bindTip.init();
    }

    public void setVoiceCircleView(VoiceCircleView circleView) {
        voiceCircleView = circleView;
        voiceCircleView.setVisibility(View.VISIBLE);
    }

    public final void showProgress() {
        // Without a progress bar this method does nothing and the button stays visible.
        if (progressBar != null) {
            setVisibility(View.GONE);
            if (voiceCircleView != null) {
                voiceCircleView.setVisibility(View.GONE);
            }
            if (placeholderView != null) {
                placeholderView.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.start();
            }
        }
    }
}
