/*
 * Full-screen search that slides in over the main screen to pick a place for one of its location
 * fields. initViews hooks the search box to a TipSearchController and seeds the controller with
 * the source field's current text. It then slides the search layout down, and
 * SearchShowAnimationListener brings up the keyboard and the list. Picking a tip or pressing back
 * calls hideSearch, whose slide-out ends with the fragment being removed.
 */
package com.dorrevik.mobile.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.dorrevik.R;
import com.dorrevik.mobile.ui.widget.FixKeyboardEditText;

/**
 * 有关位置的搜索界面
 * 
 */
public class LocationSearchFragment extends BaseFragment {

    EditText                   sourceEdit;
    FixKeyboardEditText        searchEdit;

    ListView                   searchListView;
    View                       searchLayout;

    private TipSearchController tipController;

    /**
     * 收起搜索界面并隐藏键盘
     */
    void hideSearch() {
        // Moves the layout from y 0 to y -1, one full parent height upward, over 300 ms.
        // Fill-after keeps it off-screen until the end listener removes the fragment.
        TranslateAnimation translateAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, -1f);
        translateAnim.setDuration(300);
        translateAnim.setFillAfter(true);
        translateAnim.setAnimationListener(new SearchHideAnimationListener(this));
        searchLayout.startAnimation(translateAnim);
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        searchListView.startAnimation(alphaAnim);
        // "input_method" is the name of the platform's keyboard service. The window token of the
        // search box tells it which window to hide the keyboard from.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService("input_method");
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(searchEdit.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_location_search;
    }

    /**
     * Must be set before the fragment's view is created, because initViews reads this field's
     * text. MobileMainActivity sets it before adding the fragment.
     */
    public final void setSourceEditText(EditText sourceEdit) {
        this.sourceEdit = sourceEdit;
    }

    @Override
    protected final void initViews() {
        searchLayout = rootView.findViewById(R.id.search_layout);
        searchListView = (ListView) rootView.findViewById(R.id.search_listview);
        searchEdit = (FixKeyboardEditText) rootView.findViewById(R.id.search_edit);
        searchEdit.setListener(new SearchCloseListener(this));

        tipController = new TipSearchController(getActivity(), searchListView,
                new LocationSelectListenerImpl(this));
        searchEdit.addTextChangedListener(tipController);
        // Tips for the current text of the source field are requested at once, before the panel
        // has finished sliding in.
        tipController.search(sourceEdit.getText().toString());

        // Mirror of the hide motion: y goes from -1, one parent height above, to 0 over 300 ms.
        TranslateAnimation translateAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, -1,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        translateAnim.setDuration(300);
        // 动画结束后弹出键盘并显示列表
        translateAnim.setAnimationListener(new SearchShowAnimationListener(this));

        // 设置可见状态
        searchLayout.setVisibility(View.VISIBLE);
        searchLayout.startAnimation(translateAnim);
    }
}
