/*
 * Helpers an adapter's getView uses to reuse or build grouped-list rows. A recycled cell is reused
 * only when its tag equals the requested string; otherwise a fresh layout is inflated and given
 * that tag. Section and plain cells go through exactly the same code. updateCellLayout then picks
 * the background from the row's place in its group, keeping the padding the layout set.
 */
package com.yy.common.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.chijiusong.o2otakeout.R;

/**
 * 分组列表单元格的创建与复用：单元格以字符串tag标记，回收的convertView只有tag相同时才复用.
 */
public class CellViews {

	private static final int CELL_COLOR = 0xFFFFFFFF;
	private static final int DIVIDER_COLOR = 0xFFE5E5E5;

	/**
	 * 回收的cell不能复用(为null或不是以tag创建的)时为true，需要重新创建.
	 */
	public static boolean isSectionCellStale(View cell, String tag) {
		// equals also fails when the cell's tag is null or is an object that is not that String,
		// so such a cell is rebuilt.
		return cell == null || tag == null || !tag.equals(cell.getTag());
	}

	/**
	 * 同 isSectionCellStale：两种cell以同样的方式标记.
	 */
	public static boolean isPlainCellStale(View cell, String tag) {
		return isSectionCellStale(cell, tag);
	}

	/**
	 * 填充布局layoutId并以tag标记；staleCell是不能复用的旧cell，不再使用.
	 */
	public static View createPlainCell(Context context, int layoutId, View staleCell, String tag) {
		// staleCell is never read; the result is always a new view carrying tag, so the next
		// staleness check with the same tag passes.
		View cell = LayoutInflaterUtils.inflateLayout(context, layoutId);
		cell.setTag(tag);
		return cell;
	}

	/**
	 * 同 createPlainCell，背景由 updateCellLayout 按行的位置设置.
	 */
	public static View createSectionCell(Context context, int layoutId, View staleCell, String tag) {
		return createPlainCell(context, layoutId, staleCell, tag);
	}

	/**
	 * 显示或隐藏cell中的右箭头(R.id.imageview_chevron_right)，布局中没有时不做什么.
	 */
	public static void setChevronVisible(Context context, View cell, boolean visible) {
		View chevron = cell.findViewById(R.id.imageview_chevron_right);
		if (chevron != null) {
			chevron.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 白色背景；divided 为true时底部加一条1px分隔线.
	 */
	public static void setCellBackground(View cell, boolean divided) {
		Drawable background;
		if (divided) {
			// The divider colour fills the whole bounds and the white layer is inset 1px at the
			// bottom, so only the bottom pixel row shows the divider.
			background = new LayerDrawable(new Drawable[] { new ColorDrawable(DIVIDER_COLOR),
					new InsetDrawable(new ColorDrawable(CELL_COLOR), 0, 0, 0, 1) });
		} else {
			background = new ColorDrawable(CELL_COLOR);
		}
		// setBackgroundDrawable 会改掉布局给的padding，先记下再恢复
		int left = cell.getPaddingLeft();
		int top = cell.getPaddingTop();
		int right = cell.getPaddingRight();
		int bottom = cell.getPaddingBottom();
		cell.setBackgroundDrawable(background);
		cell.setPadding(left, top, right, bottom);
	}

	/**
	 * 按行在分组中的位置设置背景：分组内除最后一行外(row < rowCount - 1)，divided 时底部有分隔线.
	 */
	public static void updateCellLayout(View cell, int row, int rowCount, boolean divided) {
		// Example: with rowCount 3, rows 0 and 1 get a divider and row 2 does not; with rowCount 1
		// no row gets one.
		setCellBackground(cell, divided && row < rowCount - 1);
	}
}
