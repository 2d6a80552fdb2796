/*
 * Validates mainland mobile numbers against one precompiled pattern; null input returns false
 * rather than throwing.
 */
package com.app.common.util;

import java.util.regex.Pattern;

public class PhoneUtils {
	private static final Pattern MOBILE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

	/** 是否为 11 位大陆手机号（1 开头，第二位 3-9） */
	public static boolean isMobileNumber(String number) {
		return number != null && MOBILE_NUMBER.matcher(number).matches();
	}
}
