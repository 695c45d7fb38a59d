/*
 * A looping pager that can advance pages on a timer and keeps a caption TextView and a row of
 * indicator dot images in step with the selected page. With auto-play on, startChange posts a
 * WeakRunnable on the view's Handler; each run moves to the next item and posts itself again.
 * stop, a touch-down, onPause and detaching from the window remove the pending step. The page
 * listener updates the caption and dots only while auto-play is on. Callers must call setNoteText
 * before setAdapter, and must set both dot resources before onResume when auto-play is on.
 */
package com.lanrelor.shaoxing.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvofen.widget.loop.viewpager.LoopViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 可捕获异常的ViewPager
 */
public class CatchViewPager extends LoopViewPager {

    private static final String TAG = CatchViewPager.class.getSimpleName();
    private static final boolean DEBUG = false;
    /**
     * The auto-play flag also decides whether page selection updates the caption and dots, and
     * whether stop removes the pending step.
     */
    boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    /**
     * 设置是否自动播放,默认否
     *
     * @param change boolean 是否自动播放
     */
    public void setChange(boolean change) {
        // Turning auto-play on starts the timer at once if an adapter is set. Turning it off
        // cancels nothing: a step already posted still advances one page, then startChange
        // declines to post again.
        isChange = change;
        if (isChange) {
            startChange();
        }
    }

    /**
     * Holds the pager only weakly, so a pending post does not keep the view alive; once the pager
     * is collected, run does nothing and the chain ends.
     */
    private static class WeakRunnable implements Runnable {

        private WeakReference<CatchViewPager> target;
        public WeakRunnable(CatchViewPager pager) {
            this.target = new WeakReference<CatchViewPager>(pager);
        }

        @Override
        public void run() {
            CatchViewPager pager = target.get();
            if (pager != null) {
                PagerAdapter adapter = pager.getAdapter();
                int currentItem = pager.getCurrentItem();
                int count = adapter.getCount();
                // Moves one item forward with no bound check here, then posts the next step, so
                // pages advance every changeTime ms.
                pager.setCurrentItem(++currentItem);
                pager.startChange();
            }
        }
    }

    /**
     * Created when the view is built, so its runnables run on that thread's looper.
     */
    private final Handler mHandler = new Handler();

    /**
     * Delay between automatic steps in milliseconds, 4000 unless setChangeTime changes it.
     */
    private int changeTime = 4000;
    /**
     * Created once and then reused, so removeCallbacks always targets the same instance that was
     * posted.
     */
    private WeakRunnable weakRunnable;
    private class CatchPageListener implements ViewPager.OnPageChangeListener {
        final CatchViewPager pager;

        CatchPageListener(CatchViewPager pager) {this.pager = pager;}

        @Override
        public void onPageSelected(int position) {
            // Sets the caption to the adapter's title for the position and marks the dot whose
            // index equals the position as focused and the rest as normal. For example, with 3
            // dots and position 1, dot 1 is focused and dots 0 and 2 are normal; a position past
            // the last dot leaves every dot normal.
            if (pager.isChange) {
                pager.noteText.setText(pager.getAdapter().getPageTitle(position));
                int size = pager.views.size();
                for (int i = 0; i < size; i++) {
                    ImageView treeImageView = pager.views.get(i);
                    if (position == i) {
                        treeImageView.setImageResource(pager.focused);
                    } else {
                        treeImageView.setImageResource(pager.normal);
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private ViewPager.OnPageChangeListener changeListener = new CatchPageListener(this);

    /**
     * Dot i stands for page position i.
     */
    ArrayList<ImageView> views = new ArrayList<ImageView>();// 指示点
    /**
     * Drawable resource ids for the dots; 0 means unset, which onResume rejects.
     */
    int focused, normal;
    TextView noteText;

    public CatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers the listener that keeps the caption and dots in step with the page.
        setOnPageChangeListener(changeListener);
    }

    /**
     * 页面暂停时调用
     */
    public void onPause() {
        stop();
    }

    /**
     * 页面恢复时调用
     */
    public void onResume() {
        // Restarts the timer only with auto-play on; it throws NullPointerException if either dot
        // resource is still 0.
        if (isChange) {
            if (focused != 0 && normal != 0) {
                startChange();
            } else {
                throw new NullPointerException("focused or normal resid is null");
            }
        }
    }

    /**
     * 设置选中指示点的图片资源
     */
    public void setFocused(int focused) {
        this.focused = focused;
    }

    /**
     * 设置未选中指示点的图片资源
     */
    public void setNormal(int normal) {
        this.normal = normal;
    }

    /**
     * 添加底部指示点
     *
     * @param view ImageView
     */
    public void addDots(ImageView view) {
        views.add(view);
    }

    public void setNoteText(TextView noteText) {
        this.noteText = noteText;
    }

    /**
     * 设置自动滚动时间
     */
    public void setChangeTime(int changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * Does nothing without auto-play or an adapter. Removing before posting keeps at most one step
     * pending, so repeated calls restart the delay instead of stacking steps.
     */
    private void startChange() {
        PagerAdapter mAdapter = getAdapter();
        if (isChange && mAdapter != null) {
            if (weakRunnable == null) {
                weakRunnable = new WeakRunnable(this);
            }
            mHandler.removeCallbacks(weakRunnable);
            mHandler.postDelayed(weakRunnable, changeTime);
        }
    }

    /**
     * Removes the pending step only while auto-play is on.
     */
    private void stop() {
        if (isChange) {
            mHandler.removeCallbacks(weakRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isChange) {
            startChange();
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (noteText == null) {
            throw new NullPointerException("noteText can't null, you need setNoteText(TextView noteText),before setAdapter(PagerAdapter adapter)");
        }
        // super.setAdapter has already run when the null check throws, so the adapter is installed
        // even then. Otherwise the caption shows page 0's title at once.
        noteText.setText(adapter.getPageTitle(0));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An exception from the base class makes this report that the event was not intercepted;
        // DEBUG is the constant false, so nothing is printed.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                // Touching pauses auto-play and lifting the finger, or a cancelled gesture,
                // restarts the timer.
                case MotionEvent.ACTION_DOWN:
                    stop();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startChange();
                    break;
            }
            // An exception from the base handling returns false, i.e. the event is reported as not
            // consumed.
            return super.onTouchEvent(event);
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
