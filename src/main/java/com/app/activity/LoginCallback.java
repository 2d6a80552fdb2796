/*
 * Handles the login reply for UserLoginActivity. It parses the result, reads the user fields from
 * "data" and checks "succeed". On success the user's name, id, telephone and the typed account go
 * into the shared UserSession and the login screen closes. On failure the server's message is
 * shown, and a null reply gives an error toast.
 */
package com.app.activity;

import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.common.util.Logger;
import com.yy.common.util.UserSession;
import com.yy.data.json.model.JsonRecord;

import a.a.a.h;

class LoginCallback implements ResponseListener {
	final UserLoginActivity outerActivity;

	LoginCallback(UserLoginActivity outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public void onResponse(h response) {
		if (response != null) {
			String json = response.c("UsesLoginResult").toString();//注意是UsesLoginResult，不是UserLoginResult
			JsonRecord jsRecord = new JsonRecord(json);
			JsonRecord data = jsRecord.getRecord("data");
			// A missing "succeed" value counts as a failed login.
			boolean succeed = jsRecord.getBoolean("succeed", false);
			String userId = data.getString("UserID");
			String userName = data.getString("UserName");
			String telephone = data.getString("Telephone");
			if (succeed) {
				UserSession userSession = UserSession.getInstance();
				// account is the value held by the login activity, stored together with the
				// server-returned fields before finish() closes the screen.
				userSession.saveUserInfo(userName, userId,telephone,outerActivity.account);
				outerActivity.finish();
			}else {
				String message = jsRecord.getString("message");
				outerActivity.showToast(message);
			}
			Logger.logHttp(json);
		} else {
			Toast.makeText(outerActivity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
