/*
 * Template for fragments that build their view only once. onCreateView inflates getLayoutResId and
 * calls initViews on the first call only. Later calls return the same rootView, detached from its
 * old parent. Pause and resume are reported to the Baidu statistics service.
 */
package com.dorrevik.mobile.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;

/**
 * 抽象的Fragment，提供一些基本功能
 * 
 */
public abstract class BaseFragment extends Fragment {

    /**
     * @return 该fragment的内容布局id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化页面上的各种组件，在{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}中调用
     */
    protected abstract void initViews();

    protected View       rootView;                // 内容视图

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a reused rootView has to leave its old container
        // before it is returned again.
        if (rootView != null) {
            // 复用已创建的视图，先从原父布局中移除
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } else {
            // Inflated with no parent, so the container's layout params aren't applied. rootView
            // is assigned before initViews runs, so subclasses can look up their views in it.
            rootView = inflater.inflate(getLayoutResId(), null);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
