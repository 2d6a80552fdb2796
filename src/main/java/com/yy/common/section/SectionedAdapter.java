/*
 * ListView adapter that lays the sections of a SectionedDataSource out as one flat list, each
 * section giving an optional header, its rows and an optional footer in that order.
 * resolvePosition maps a flat position back to section, row and kind, and getItem,
 * getItemViewType, getView and both click handlers all start from it. Views and items come from
 * the data source, and clicks become section callbacks on the SectionedListener.
 */
package com.yy.common.section;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.yy.common.util.ExceptionLogger;
import com.yy.common.util.Logger;

/**
 * 元素列表组件
 */
public class SectionedAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private Activity          activity;
	private SectionedDataSource dataSource;
	private SectionedListener   listener;

	public SectionedAdapter(Activity activity, SectionedDataSource dataSource, SectionedListener listener) {
		this.activity = activity;
		this.dataSource = dataSource;
		this.listener = listener;
	}

	/**
	 * Walks the sections from the start on every call and counts slots in idx; because of the &&
	 * short-circuit, ++idx runs only when a section has a header or footer, so missing ones take
	 * no slot. Example: section 0 with a header and 2 rows, and section 1 with 1 row and a footer,
	 * gives 0 header, 1 and 2 rows, 3 row, 4 footer; position 4 resolves to the footer of section
	 * 1.
	 */
	public SectionItemPosition resolvePosition(int position) {
		if (dataSource == null) {
			return null;
		} else {
			SectionItemPosition result = new SectionItemPosition();
			int idx = -1;
			int sectionCount = dataSource.getSectionCount();
			for (int s = 0; s < sectionCount; s++) {
				result.section = s;
				if (dataSource.hasHeader(s) && position == ++idx) {
					result.header = true;
					break;
				} else {
					int cellCount = dataSource.getRowCount(s);
					for (int r = 0; r < cellCount; r++) {
						if (position == ++idx) {
							result.row = r;
							result.cell = true;
							break;
						}
					}

					// The footer is checked only when no row matched; the break in the row loop
					// leaves just that loop, so this else is what stops the section loop.
					if (!result.cell) {
						if (dataSource.hasFooter(s) && position == ++idx) {
							result.footer = true;
							break;
						}
					} else {
						break;
					}
				}
			}
			// A position outside the list leaves every flag false, with section set to the last
			// section, or 0 when there are no sections.
			return result;
		}
	}

	@Override
	public int getCount() {
		// Sums header, rows and footer per section; in the example above that is 1+2 plus 1+1, so
		// 5.
		int result = 0;
		if (dataSource != null) {
			int sectionCount = dataSource.getSectionCount();
			for (int s = 0; s < sectionCount; s++) {
				if (dataSource.hasHeader(s)) {
					result += 1;
				}
				result += dataSource.getRowCount(s);
				if (dataSource.hasFooter(s)) {
					result += 1;
				}
			}
		}
		return result;
	}

	@Override
	public Object getItem(int position) {
		Object result = null;
		if (dataSource == null) {
			result = null;
		} else {
			SectionItemPosition pos = resolvePosition(position);
			if (pos.header) {
				result = dataSource.getHeaderItem(pos.section);
			} else if (pos.footer) {
				result = dataSource.getFooterItem(pos.section);
			} else {
				result = dataSource.getCellItem(pos.section, pos.row);
			}
		}
		return result;
	}

	@Override
	public long getItemId(int position) {

		// The flat position doubles as the id, so ids shift when sections change.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Types 0, 1 and 2 stand for header, footer and cell, and must stay below getViewTypeCount
		// so that the ListView reuses convertView only for a row of the same kind.
		int result = 0;
		SectionItemPosition pos = resolvePosition(position);
		if (pos.header) {
			result = 0;
		} else if (pos.footer) {
			result = 1;
		} else {
			result = 2;
		}
		return result;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = null;
		if (dataSource == null) {
			result = null;
		} else {
			SectionItemPosition pos = resolvePosition(position);
			if (pos.header) {
				result = dataSource.getHeaderView(pos.section, convertView, parent);
			} else if (pos.footer) {
				result = dataSource.getFooterView(pos.section, convertView, parent);
			} else {
				result = dataSource.getCellView(pos.section, pos.row, convertView, parent);
			}
		}
		return result;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (listener != null) {
			try {
				// The ListView's position counts its own header views, so they are subtracted;
				// with one header view, position 1 becomes 0. A position out of range ends the
				// click with no callback. If the cast or the lookup throws, the error is logged
				// and the position is used unadjusted.
				ListView parentView = (ListView) parent;
				int headViewCount = parentView.getHeaderViewsCount();

				int totalCount = parentView.getAdapter().getCount();
				position -= headViewCount;

				if (position < 0 || position > totalCount) {
					return;
				}
			} catch (Exception e) {
				ExceptionLogger.log(e);
			}
			SectionItemPosition pos = resolvePosition(position);

			// Only one flag is set per position, so at most one of these callbacks fires.
			if (pos.isHeader()) {
				Logger.info("选中header ：section " + pos.section);
				listener.onHeaderClick(pos.section);
			}
			if (pos.isFooter()) {
				Logger.info("选中footer ：section " + pos.section);
				listener.onFooterClick(pos.section);
			}
			if (pos.isCell()) {
				Logger.info("选中cell ：section " + pos.section + " row " + pos.row);
				listener.onCellClick(pos.section, pos.row);
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		// True only when a callback ran, which tells the ListView the long click was consumed.
		boolean result = false;
		if (listener != null) {
			try {
				// Same header-view adjustment and range check as in onItemClick.
				ListView parentView = (ListView) parent;
				int headViewCount = parentView.getHeaderViewsCount();

				int totalCount = parentView.getAdapter().getCount();
				position -= headViewCount;

				if (position < 0 || position > totalCount) {
					return false;
				}
			} catch (Exception e) {
				ExceptionLogger.log(e);
			}
			SectionItemPosition pos = resolvePosition(position);

			if (pos.isHeader()) {
				Logger.info("选中header ：section " + pos.section);
				listener.onHeaderLongClick(pos.section);
				result = true;
			} else if (pos.isFooter()) {
				Logger.info("选中footer ：section " + pos.section);
				listener.onFooterLongClick(pos.section);
				result = true;
			} else if (pos.isCell()) {
				Logger.info("选中cell ：section " + pos.section + " row " + pos.row);
				listener.onCellLongClick(pos.section, pos.row);
				result = true;
			}
		}
		return result;
	}
}
