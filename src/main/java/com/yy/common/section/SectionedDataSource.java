/*
 * Supplies sections to SectionedAdapter; subclasses must give section and row counts, cell views
 * and cell items. Headers and footers are off by default, because hasHeader and hasFooter return
 * false. A subclass that returns true from either must also override the matching view method,
 * since the adapter uses that view as the list row.
 */
package com.yy.common.section;

import android.view.View;
import android.view.ViewGroup;

/**
 *
 *适配 Listview abstract
 *
 */
public abstract class SectionedDataSource {
	/**
	 * 分区数
	 */
	abstract public int  getSectionCount();
	/**
	 * 行数
	 * @param section 分区下标
	 */
	abstract public int  getRowCount(int section);

	abstract public View getCellView(int section, int row, View convertView, ViewGroup parent);

	public  View         getHeaderView(int section, View convertView, ViewGroup parent) {
		return null;
	}

	abstract public Object getCellItem(int section, int row);

	public  View         getFooterView(int section, View convertView, ViewGroup parent) {
		return null;
	}

	public  boolean      hasHeader(int section) {
		return false;
	}

	public  Object       getHeaderItem(int section) {
		return null;
	}

	public  boolean      hasFooter(int section) {
		return false;
	}

	public  Object       getFooterItem(int section) {
		return null;
	}

}
