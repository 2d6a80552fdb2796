/*
 * Result of SectionedAdapter.resolvePosition: a section index, a row within that section, and a
 * flag that says what kind of slot the flat position is. At most one of header, footer and cell is
 * set; if none is, the position was outside the list. The fields are package-private, so the
 * adapter writes them directly.
 */
package com.yy.common.section;

/**
 *
 * 分组项内下标
 */
public class SectionItemPosition {
	boolean          header                                                                                                    = false;
	boolean          footer                                                                                                    = false;
	boolean          cell                                                                                                      = false;

	public SectionItemPosition() {
		this.section = 0;
		this.row = 0;

		this.header = false;
		this.footer = false;
		this.cell = false;
	}
	/**
	 *  分区
	 */

	int section                                                                                                                       = 0;
	/**
	 * 行下标
	 *
	 *
	 */
	int row                                                                                                                           = 0;

	public boolean isHeader() {
		return header;
	}

	public boolean isFooter() {
		return footer;
	}

	public boolean isCell() {
		return cell;
	}
}
