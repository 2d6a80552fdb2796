/*
 * Navigation bar controller that inflates the bar layout and binds its left button, right button
 * and title. Button clicks go through LeftClickListener and RightClickListener to onLeftClick and
 * onRightClick, which log the click and forward it to the NavBarListener when one is set.
 * Deprecated wrappers, some of them inverted, sit beside the newer visibility and getter methods
 * and call those methods.
 */
package com.yy.viewcontroller;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chijiusong.o2otakeout.R;
import com.yy.common.util.Logger;
import com.yy.common.util.ObjectUtils;

public class YYNavBar extends YYViewController {

	@Bind(R.id.yy_navigation_bar_left_button)
    Button buttonLeft;
	@Bind(R.id.yy_navigation_bar_right_button) 
	Button buttonRight;
	@Bind(R.id.yy_navigation_bar_title) 
	TextView textViewTitle;
	
	/**
	 * May be null; clicks are then only logged.
	 */
	protected NavBarListener navListener;
	
	/**
	 * 初始化导航栏
	 * @param activity_
	 * @param listener_
	 */
	public YYNavBar(Activity activity_, NavBarListener listener_){
		super(activity_);
		this.navListener = listener_;

        // Binding needs the inflated view, and the visibility and click setup below needs the
        // bound fields, so this order must stay.
        inflateView(R.layout.yy_navigation_bar);
		ButterKnife.bind(this, getView());

		// Defaults: back button shown, right button hidden.
		this.setLeftHidden(false);
		this.setRightHidden(true);
		this.getLeftButtonCompat().setOnClickListener(new LeftClickListener(this));
		this.getRightButtonCompat().setOnClickListener(new RightClickListener(this));
	}
	
	/**
	 * 左按钮点击
	 */
	final void onLeftClick() {
		Logger.info("导航栏 左按钮点击");
		if(ObjectUtils.isNotNull(navListener)){
			navListener.onBackClicked();
		}
	};
	
	/**
	 * 右按钮点击
	 */
	final void onRightClick() {
		Logger.info("导航栏 右按钮点击");
		if(ObjectUtils.isNotNull(navListener)){
			navListener.onRightClicked();
		}
	};
	
	/**
	 * 设置标题文本
	 * @param title
	 */
	@Deprecated
	public void setTitleText(String title){
		setTitle(title);
	}

	/**
	 * Inverted wrapper over setBackVisible.
	 */
	@Deprecated
	public void setLeftHidden(boolean hidden) {
		setBackVisible(!hidden);
	}

	@Deprecated
	public Button getLeftButtonCompat() {
		return getLeftButton();
	}
	
	public void setTitle(String title) {
		textViewTitle.setText(title);
	}

	@Deprecated
	public void setRightHidden(boolean hidden) {
		setRightButtonVisible(!hidden);
	}
	
	@Deprecated
	public Button getRightButtonCompat() {
		return getRightButton();
	}
	
	public void setRightButtonText(String text) {
		buttonRight.setText(text);
	}

	public void setBackVisible(boolean visible) {
		// INVISIBLE rather than GONE, so a hidden button keeps its space in the layout.
		int visibility = visible ? View.VISIBLE : View.INVISIBLE;
		buttonLeft.setVisibility(visibility);
	}

	public Button getLeftButton() {
		return buttonLeft;
	}

	public void setRightButtonVisible(boolean visible) {
		int visibility = visible ? View.VISIBLE : View.INVISIBLE;
		buttonRight.setVisibility(visibility);
	}

	public Button getRightButton() {
		return buttonRight;
	}
}
