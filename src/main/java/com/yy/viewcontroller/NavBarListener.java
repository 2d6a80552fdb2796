package com.yy.viewcontroller;

/**
 * 导航栏 监听器
 *
 */
public interface NavBarListener {
	
	/**
	 * 点击左边返回按钮
	 */
	public void onBackClicked();
	
	/**
	 * 点击右边的按钮
	 */
	public void onRightClicked();
}
