/*
 * Base for the app's fragments: subclasses supply a layout and build their views once, and data
 * passes in through the fragment arguments under "data_extra". showIn stores the data and hands
 * the fragment to the host BaseActivity. getData and getDataArray read the data back.
 */
package com.dorrevik.wear.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrevik.lib.util.ToastHelper;
import com.dorrevik.wear.util.UiHelper;

import java.io.Serializable;

/**Wear应用程序的基础Fragment类。
 * */
public abstract class BaseFragment extends Fragment {
	
	/**
	 * Kept across view re-creation, so initViews runs only on the first inflation.
	 */
	protected View rootView;
	
	private void putExtraData(Serializable data){
		Bundle args = new Bundle();
		args.putSerializable("data_extra", data);
		this.setArguments(args);
	}
	
	protected abstract int getLayoutId();
	
	protected abstract void initViews();
	
	protected int getTitleRes(){
		return 0;
	}
	
	protected final Serializable getData(){
		Bundle args = this.getArguments();
		return args != null ? args.getSerializable("data_extra") : null;
	}
	
	protected final Object[] getDataArray() {
		// Expects data stored by setDataArray, whose varargs array is itself Serializable.
		return (Object[])this.getData();
	}
	
	public final void showIn(Activity activity, Serializable data){
		this.putExtraData(data);
		((BaseActivity) activity).showFragment(this);
	}
	
	public final void setDataArray(Object...args){
		this.putExtraData(args);
	}
	
	/**
	 * Needs the fragment attached, since getActivity() returns null otherwise.
	 */
	public final void launch(Class<?> target){
		Context context = this.getActivity();
		context.startActivity(UiHelper.createIntent(context, target, null));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A reused view may still sit in its old container and must be detached before it is
		// returned, because a view can have only one parent.
		if(rootView == null){
			rootView = inflater.inflate(this.getLayoutId(), null);
			this.initViews();
		}else if(rootView.getParent() != null){
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		int titleRes = this.getTitleRes();
		// A zero title resource, the default, shows no toast.
		if(titleRes > 0) ToastHelper.show(this.getActivity(), this.getString(titleRes));
		return rootView;
	}
}
