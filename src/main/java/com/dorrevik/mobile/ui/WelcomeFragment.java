/*
 * Intro screen added by the main activity. initViews places the transparent launcher icon, 100 dp
 * square, above the app name. It then plays a one-second fade-and-rise on the slogan and hands the
 * end of that animation to WelcomeAnimationListener.
 */
package com.dorrevik.mobile.ui;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.util.DensityUtils;

/**
 * 起始页面
 * 
 */
public class WelcomeFragment extends BaseFragment {

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_welcome;
    }

    @Override
    protected final void initViews() {
        Drawable icon = getResources().getDrawable(R.drawable.ic_launcher_transparent);
        int iconSize = DensityUtils.dp2px(getActivity(), 100f);
        // setCompoundDrawables uses these bounds as given, so without them the icon would be drawn
        // at zero size.
        icon.setBounds(0, 0, iconSize, iconSize);

        TextView appNameTextView = (TextView) rootView.findViewById(R.id.app_name);
        appNameTextView.setCompoundDrawables(null, icon, null, null);

        // 设置动画效果
        AnimationSet animationSet = new AnimationSet(true);
        // The slogan starts 1.5 times its own height below its place and rises into it.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.5f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Duration and fill-after set on the AnimationSet apply to both animations, so after 1000
        // ms the slogan stays fully opaque in place.
        animationSet.setFillAfter(true);
        animationSet.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setAnimationListener(new WelcomeAnimationListener(this));

        TextView sloganTextView = (TextView) rootView.findViewById(R.id.slogan);
        sloganTextView.startAnimation(animationSet);
    }
}
