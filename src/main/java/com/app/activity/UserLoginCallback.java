/*
 * Login reply handler: on API success it reads token, id and partyId from the response data, saves
 * them with the entered account in the UserSession instance, then notifies the login screen and
 * closes it.
 */
package com.app.activity;

import com.yy.common.http.GpsCallback;
import com.yy.common.http.JsonResponseHandler;
import com.yy.common.util.ApiResponse;
import com.yy.common.util.UserSession;

class UserLoginCallback extends JsonResponseHandler {
	final UserLoginActivity activity;

	UserLoginCallback(UserLoginActivity activity, GpsCallback gpsCallback) {
		super(gpsCallback);
		this.activity = activity;
	}

	@Override
	public void onApiSuccess(ApiResponse json) {
		String token = json.data.getString("token");
		String uid = json.data.getString("id");
		String partyId = json.data.getString("partyId");
		UserSession session = UserSession.getInstance();
		session.saveUserInfo(token, uid, partyId, activity.account);
		activity.onLoginFinished();
		activity.finish();
	}
}
