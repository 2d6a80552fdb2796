/*
 * Result of one API call: data starts as an empty JsonRecord, so it is non-null unless a caller
 * replaces it, and sessionExpired starts false.
 */
package com.yy.common.util;

import com.yy.data.json.model.JsonRecord;

/**
 * 一次接口调用的结果：data 为返回的数据。
 */
public class ApiResponse {
	public JsonRecord data = new JsonRecord();

	/**
	 * Set by the code that reads a reply when that reply says the login is no longer valid; the
	 * web service (WebService.asmx) keeps no session, so none of its replies sets it today.
	 */
	public boolean sessionExpired;

	public boolean isSessionExpired() {
		return sessionExpired;
	}
}
