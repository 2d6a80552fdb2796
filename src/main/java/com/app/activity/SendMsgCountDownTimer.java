/*
 * Cooldown for the send-code button: each tick disables it and shows the whole seconds left, and
 * onFinish restores its label and enables it.
 */
package com.app.activity;

import android.os.CountDownTimer;

class SendMsgCountDownTimer extends CountDownTimer {
	final RegisterActivity activity;

	public SendMsgCountDownTimer(RegisterActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.btnSendMsg.setText("获取验证码");
		activity.btnSendMsg.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction, e.g. 59800 ms left shows 59.
		activity.btnSendMsg.setText("请等待" + millisUntilFinished / 1000 + "秒");
		activity.btnSendMsg.setEnabled(false);
	}
}
