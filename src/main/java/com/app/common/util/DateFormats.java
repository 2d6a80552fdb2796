/*
 * Shared date and time patterns kept as static SimpleDateFormat instances, plus an accessor that
 * hands out a fresh Calendar.
 */
package com.app.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormats {
	
	/**
	 * Patterns with a single M or d print months and days without zero padding, while MM and dd
	 * pad to two digits; HH is the 24-hour clock.
	 */
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat dotDateTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
	public static final SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm");
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年M月d日");
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
	public static final SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * EEE and MMM print day and month names in the default locale in effect when this class loads.
	 */
	public static final SimpleDateFormat weekDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss");

	private static Date currentDate = new Date();
	private static Calendar calendar = Calendar.getInstance();
	
	/**
	 * Returns a new Calendar on each call, so a caller can change it without affecting other
	 * callers.
	 */
	public static Calendar getCalendar() {
		//取得的是系统时区的时间
		return Calendar.getInstance();
	}

}
