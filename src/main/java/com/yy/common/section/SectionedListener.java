/*
 * Click callbacks from SectionedAdapter: only onCellClick has to be implemented, while the header,
 * footer and long-click callbacks do nothing by default.
 */
package com.yy.common.section;

/**
 *
 * 元素项事件监听
 *
 */
public abstract class SectionedListener {

	public void onHeaderClick(int section) {

	}

	abstract public void onCellClick(int section, int row);

	public void onFooterClick(int section) {

	}

	public void onCellLongClick(int section, int row) {
	}

	public void onHeaderLongClick(int section) {

	}

	public void onFooterLongClick(int section) {
	}
}
