/*
 * A ViewPager with only the inflation constructor, so it is created from layout XML.
 */
package com.pelvofen.widget.loop.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 轮播图的 ViewPager 基类(widget.CatchViewPager 在其上实现自动翻页)
 */
public class LoopViewPager extends ViewPager {

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
