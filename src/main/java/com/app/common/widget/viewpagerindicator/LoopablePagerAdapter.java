/*
 * Adapter contract that lets CirclePageIndicator map looped pages onto real dots.
 */
package com.app.common.widget.viewpagerindicator;

/**
 * 可循环的 PagerAdapter：getRealCount() 给出实际页数.
 */
public interface LoopablePagerAdapter {

	int getRealCount();
}
