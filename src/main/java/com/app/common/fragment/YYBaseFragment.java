package com.app.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.yy.activity.base.YYNavActivity;
import com.yy.common.http.HttpRequestHandle;
import com.yy.common.http.HttpRequestListener;
import com.yy.common.http.LocationDelegate;
import com.yy.common.http.YYHttpGps;
import com.yy.common.util.YYApplication;
import com.yy.common.util.Logger;
import com.yy.common.util.ObjectUtils;

public class YYBaseFragment extends Fragment implements View.OnClickListener,
		LocationDelegate, HttpRequestListener {

	/** Http请求工具类 */
	public HttpRequestHandle httpHelper;
	/** GPS定位类 */
	public YYHttpGps gpsHelper;

	/**
	 * 输出Fragment回退栈数量及各项名称
	 */
	private void logBackStack() {
		// Logs the count first, then one entry per index from 0 to count-1.
		int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
		String note = "++++++++++++++++++++++++++++++++++Fragment回退栈数量："
				+ count;
		Logger.debug("Fragment" + note);
		for (int i = 0; i < count; i++) {
			Logger.debug("Fragment" + getActivity().getSupportFragmentManager().getBackStackEntryAt(i).getName());
		}

	}

	/**
	 * 创建网络请求与定位工具
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This fragment is passed as listener and delegate, so request and location results arrive
		// in its own callbacks.
		httpHelper = new HttpRequestHandle(getActivity(), this);
		gpsHelper = new YYHttpGps(getActivity(), this);
	}

	/**
	 * 定位回调(空实现)
	 */
	@Override
	public void onLocationReceived() {
	}

	/**
	 * A null listener does nothing, and null views in the list are skipped.
	 */
	protected void setClickListeners(View.OnClickListener listener,
			View... ids) {
		if (listener != null) {
			for (View id : ids) {
				if (id != null) {
					id.setOnClickListener(listener);
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	protected void setClickListeners(View... ids) {
		setClickListeners(this, ids);
	}

	/**
	 * 显示一个Toast对话框，用来消息提示(改成全局的)
	 * 
	 * @param msg
	 *            显示的消息
	 */
	public void showToast(String msg) {
		// Uses the application instance rather than getActivity(), so showing a toast does not depend
		// on getActivity() being non-null.
		Toast.makeText(YYApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 启动Activity
	 * 
	 * @param activityClass
	 *            Activity的class
	 */
	public void startActivity(Class activityClass) {
		// Does nothing when getActivity() returns null.
		final Activity host = getActivity();
		if (host != null) {
			Intent intent = new Intent(host, activityClass);
			host.startActivity(intent);
		}
	}

	/**
	 * 消息处理(空实现)
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onResume() {
		super.onResume();
		logBackStack();
	}

	/**
	 * 显示一个对话框用来消息提示
	 * 
	 * @param msg
	 *            显示的消息
	 */
	protected void showMessage(String msg) {
		// A non-null getActivity() that is not a YYNavActivity throws ClassCastException here; null passes
		// the cast and is skipped.
		YYNavActivity host = (YYNavActivity) getActivity();
		if (host != null) {
			host.showMessageDialog(msg);
		}
	}

	/**
	 * 清空活动栈
	 */
	public void clearActivityStack() {
		YYNavActivity host = (YYNavActivity) getActivity();
		if (host != null) {
			host.clearActivityStack();
		}
	}

	/**
	 * 回退活动栈
	 */
	protected void popActivity() {
		YYNavActivity host = (YYNavActivity) getActivity();
		if (host != null) {
			host.popActivity();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 如果还有请求没有处理完，取消之
	 */
	@Override
	public void onDestroy() {
		// Pending requests are cancelled before super.onDestroy(). The guard is needed because
		// httpHelper is only assigned in onCreate().
		if (ObjectUtils.isNotNull(httpHelper)) {
			httpHelper.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 重写toString()方法
	 */
	@Override
	public String toString() {
		// A subclass named CartFragment yields "CartFragment".
		return this.getClass().getSimpleName();
	}
}
