/*
 * Wraps one org.json JSONObject; the package-private json field lets OrderListModel and
 * RecordParser read or fill it directly. Records returned by getRecord and getList wrap the
 * parent's own child objects, so put on them changes the parent. The empty fallback record is
 * detached, so writes to it reach nothing.
 */
package com.yy.data.json.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条 JSON 记录（JSON 对象）。所有读取都不抛异常：缺少的键得到默认值、空记录或空列表。
 */
public class JsonRecord {
	final JSONObject json;

	public JsonRecord() {
		this(new JSONObject());
	}

	/** 解析 JSON 文本；文本为 null 或不是 JSON 对象时得到空记录 */
	public JsonRecord(String text) {
		JSONObject parsed;
		try {
			parsed = new JSONObject(text);
		} catch (JSONException e) {
			parsed = new JSONObject();
		} catch (NullPointerException e) {
			parsed = new JSONObject();
		}
		json = parsed;
	}

	JsonRecord(JSONObject json) {
		this.json = json;
	}

	/** 值的文本（数字如 "18"、"3.5"）；缺少或为 null 时为 "" */
	public String getString(String key) {
		Object value = json.opt(key);
		// JSONObject.NULL is checked so an explicit JSON null gives "" rather than the text
		// "null".
		return value == null || value == JSONObject.NULL ? "" : value.toString();
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	/** true/false，或文本 "true"/"false"；其他情况为 defaultValue */
	public boolean getBoolean(String key, boolean defaultValue) {
		return json.optBoolean(key, defaultValue);
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	/** 数字或数字文本（如 "1"）；其他情况为 defaultValue */
	public int getInt(String key, int defaultValue) {
		// optInt truncates fractions: 3.9 or "3.9" gives 3.
		return json.optInt(key, defaultValue);
	}

	/** 数字或数字文本；其他情况为 defaultValue */
	public double getDouble(String key, double defaultValue) {
		return json.optDouble(key, defaultValue);
	}

	/** 键下的对象；缺少或不是对象时为空记录（不为 null） */
	public JsonRecord getRecord(String key) {
		JSONObject child = json.optJSONObject(key);
		return child != null ? new JsonRecord(child) : new JsonRecord();
	}

	/** 键下数组中的记录；缺少或不是数组时为空列表（不为 null）。不是对象的元素得到空记录 */
	public OrderListModel getList(String key) {
		OrderListModel list = new OrderListModel();
		JSONArray array = json.optJSONArray(key);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				// Elements that are not objects still take a slot, so list indexes stay aligned
				// with the array's.
				list.add(item != null ? new JsonRecord(item) : new JsonRecord());
			}
		}
		return list;
	}

	public void put(String key, Object value) {
		try {
			// put replaces any existing value for key; a null value removes the key instead.
			json.put(key, value);
		} catch (JSONException e) {
			// 键为 null 或数值为 NaN/无穷大时不写入
		}
	}

	/** JSON 文本 */
	@Override
	public String toString() {
		return json.toString();
	}
}
