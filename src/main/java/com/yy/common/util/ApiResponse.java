package com.yy.common.util;

import com.yy.data.json.model.JsonRecord;

/**
 * 一次接口调用的结果：data 为返回的数据。
 */
public class ApiResponse {
	public JsonRecord data = new JsonRecord();

	/**
	 * The web service (WebService.asmx) keeps no session: its replies carry only succeed, message
	 * and data, so no reply marks a session as expired.
	 */
	public boolean isSessionExpired() {
		return false;
	}
}
