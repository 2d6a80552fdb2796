/*
 * Plain holder that pairs a text label with an integer count; both fields are public and mutable.
 */
package com.yy.common.section;

/**
 *
 * 一个用来包裹文字的int的数据结构类
 *
 */
public class LabeledCount {
	public String label;
	public int    count;

	public LabeledCount(String label, int count) {
		this.label = label;
		this.count = count;
	}
}
