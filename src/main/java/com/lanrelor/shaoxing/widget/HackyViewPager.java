/*
 * A plain ViewPager whose intercept step catches IllegalArgumentException from the base class,
 * prints it, and reports the event as not intercepted, so the gesture goes on to the children.
 * Other exception types still propagate.
 */
package com.lanrelor.shaoxing.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * 防止在onInterceptTouchEvent中发生Exception。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        try
        {
            return super.onInterceptTouchEvent(ev);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
