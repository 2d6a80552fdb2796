/*
 * Keeps the user's token, id, party id and account in a process-wide singleton backed by a private
 * preferences file. Each save sets the field and commits it to the file. Each getter returns the
 * field, reloading it from the file when it is null or empty, so values survive a restart. The
 * account is also written to the preferences from YYApplication.getPreferences(), which
 * getAppAccount reads.
 */
package com.yy.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class UserSession {
	public static boolean loggingEnabled = true;
	private static SharedPreferences preferences;	
	private static UserSession instance = null;
	
	private String token;
	private String userId;
	private String account;
	private String partyId;
	
	private SharedPreferences getAppPreferences() {
		return YYApplication.getPreferences();
	}

	private UserSession() {    	
	}
	
	public static synchronized UserSession getInstance() {
		if(ObjectUtils.isNull(instance)){
			instance = new UserSession();
		}
		return instance;
	}
	
	/**
	 * Opens the user preferences file on the first call and reuses it after that; synchronized so
	 * concurrent first calls share one instance.
	 */
	public static synchronized SharedPreferences getPreferences() {    	
		if(preferences==null){
			preferences = YYApplication.getInstance().getSharedPreferences("User_Preferences.xml", Context.MODE_PRIVATE);
		}		
		return preferences;
	}
	
	public void saveToken(String value) {
		token = value;
		Logger.info("userToken saved");
		getPreferences().edit().putString("token", value).commit();
	}
	
	public void saveUserInfo(String tk, String id, String partyId, String account) {
		saveToken(tk);
		saveUserId(id);
		savePartyId(partyId);
		saveAccount(account);
	}
	
	public void saveUserId(String userId) {
	    this.userId = userId;
	    getPreferences().edit().putString("id", userId).commit();
	}
	
	public String getToken() {
		// TextUtils.isEmpty treats null and "" alike, so an empty saved token is read from the
		// file again on every call.
		if(TextUtils.isEmpty(token)){
			token = getPreferences().getString("token", "");
		}
		Logger.info("userToken read");
		return token;
	}
	
	public void savePartyId(String partyId) {
	    this.partyId = partyId;
	    getPreferences().edit().putString("partyId", partyId).commit();
	}
	
	public String getUserId() {
	    if(TextUtils.isEmpty(userId)){
			userId = getPreferences().getString("id", "");
		}
		return userId;
	}
	
	public void saveAccount(String account) {
	    this.account = account;
	    getPreferences().edit().putString("account", account).commit();
	    // The account is committed twice, once to the user file and once to the app preferences.
	    getAppPreferences().edit().putString("account", account).commit();
	}
	
	public String getPartyId() {
	    if(TextUtils.isEmpty(partyId)){
			partyId = getPreferences().getString("partyId", "");
		}
		return partyId;
	}
	
	public String getAccount() {
	    if(TextUtils.isEmpty(account)){
			account = getPreferences().getString("account", "");
		}
		return account;
	}
	
	public String getAppAccount() {
		return getAppPreferences().getString("account", "");
	}
	
	public String getUserLogoImg() {
		return getAppPreferences().getString("uerlogoImg", "");
	}
	
	/**
	 * Only the account counts here: a stored token with no account reads as logged out.
	 */
	public boolean isLoggedIn() {
		return !TextUtils.isEmpty(getAccount());
	}
	
	/**
	 * Only the user file is cleared. Dropping the singleton means the next getInstance builds an
	 * object whose null fields reload "" from the emptied file.
	 */
	public void clearUserInfo() {
		getPreferences().edit().clear().commit();
		instance = null;
    }
}
