/*
 * An ArrayList of JsonRecords whose toString writes each record's wrapped object into a JSON
 * array; a null entry becomes JSON null.
 */
package com.yy.data.json.model;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 记录列表。
 */
public class OrderListModel extends ArrayList<JsonRecord> {
	private static final long serialVersionUID = 1L;

	/** JSON 数组文本，如 [{"MenuID":"1001","MenuNumber":2}] */
	@Override
	public String toString() {
		JSONArray array = new JSONArray();
		for (JsonRecord record : this) {
			array.put(record == null ? null : record.json);
		}
		return array.toString();
	}
}
