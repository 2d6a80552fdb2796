/*
 * Handles the ModifyPassword reply for UserSetPasswordActivity: succeed shows a success toast and
 * closes the screen, otherwise the server's message is toasted; a null reply gives a generic error
 * toast.
 */
package com.app.activity;

import a.a.a.h;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class ModifyPasswordCallback implements ResponseListener {
	final UserSetPasswordActivity activity;

	ModifyPasswordCallback(UserSetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(h soapObject) {
		if (soapObject != null) {// 存在数据
			String content = soapObject.c("ModifyPasswordResult").toString();
			JsonRecord jr = new JsonRecord(content);
			boolean succeed = jr.getBoolean("succeed", false);
			if (succeed) {
				activity.showToast("密码修改成功!");
				activity.finish();
			} else {
				activity.showToast(jr.getString("message"));
			}
			// The raw reply is logged for both outcomes, but not when the reply is null.
			Logger.logHttp(content);
		} else {
			Toast.makeText(activity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
