/*
 * Base for controllers that wrap an inflated layout for an activity. inflateView inflates the
 * layout only once and keeps that first view, so later calls with another layout id return the
 * existing view.
 */
package com.yy.viewcontroller;

import android.app.Activity;
import android.view.View;

import com.yy.common.util.LayoutInflaterUtils;
import com.yy.common.util.ObjectUtils;

public class YYViewController {
	protected View view;
	protected Activity activity;
	
	public YYViewController(Activity act){
		this.activity = act;
	}
	
	public View getView(){
		return view;
	}
	
	protected View inflateView(int viewLayoutResId){
		if(ObjectUtils.isNull(view)){
			view = LayoutInflaterUtils.inflateLayout(activity, viewLayoutResId);
		}
		return view;
	}
}
