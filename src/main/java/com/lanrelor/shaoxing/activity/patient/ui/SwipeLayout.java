package com.lanrelor.shaoxing.activity.patient.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row that slides sideways: its first child is the content, as wide as the row, and its
 * second child (the row's buttons) lies just right of it. A horizontal drag moves both, and on
 * release the row settles open (buttons fully shown) or closed, whichever is nearer, and reports
 * that to OnSwipeListener with the row's position. A tap that is not a drag calls
 * OnItemClickListener.
 */
public class SwipeLayout extends ViewGroup {

    public interface OnItemClickListener {
        void OnItemClick(View v);
    }

    public interface OnSwipeListener {
        void OnSwipe(int position, boolean isOpen);
    }

    /**
     * How far, in pixels, a finger may move before the gesture can count as a drag.
     */
    private final int touchSlop;
    private OnItemClickListener itemListener;
    private OnSwipeListener swipeListener;
    /**
     * This is only passed back to OnSwipe, so it must be set again each time the row is reused for
     * another position.
     */
    private int position;
    private boolean open;
    private float downX;
    private float downY;
    private int downScroll;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Shows the row open or closed at once, without calling the swipe listener.
     */
    public void setOpen(boolean open) {
        this.open = open;
        // Open means scrolled right by the buttons' width, which brings the second child into
        // view; closed is scroll 0.
        scrollTo(open ? menuWidth() : 0, 0);
    }

    private int menuWidth() {
        // With only one child there are no buttons, and the row cannot open.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // The row's size follows the content, which is then measured again at exactly that size.
        // In a 1080 px list, an EXACTLY width spec gives 1080 even if the content wants 300.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The buttons keep their own layout width, capped at the row width, and take the row's
            // full height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                    menu.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) {
            // The buttons sit past the right edge, from width to width + menuWidth, so they stay
            // off screen until scrolled in.
            getChildAt(1).layout(width, 0, width + menuWidth(), b - t);
        }
        // The width of the buttons is only known now.
        scrollTo(open ? menuWidth() : 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(event);
                break;
        }
        // Once a sideways drag starts, returning true takes the gesture from the children, which
        // then receive a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                // Taking the down keeps the later moves and the up coming here when no child took
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfSideways(event)) {
                    // Moving left raises the scroll. With 200 px of buttons, a row opened from 0
                    // by a finger going from x 300 to x 240 scrolls to 60; the result always stays
                    // between 0 and 200.
                    int scroll = downScroll + (int) (downX - event.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), scroll)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settle();
                } else if (itemListener != null) {
                    itemListener.OnItemClick(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel settles an unfinished drag but never counts as a tap.
                if (dragging) {
                    settle();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        // The scroll at touch-down is kept, so a drag on an open row starts from the open offset.
        downScroll = getScrollX();
        dragging = false;
    }

    /**
     * A move past the touch slop that is more sideways than vertical starts a drag, and the list
     * may then no longer take the gesture for a scroll.
     */
    private boolean startDragIfSideways(MotionEvent event) {
        if (!dragging) {
            float dx = Math.abs(event.getX() - downX);
            // With a slop of 16, moving 20 sideways and 25 down starts no drag, and the list may
            // scroll instead.
            if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void settle() {
        dragging = false;
        // The row settles open past half the buttons' width: with 200 px, a scroll of 101 opens
        // and a scroll of 100 closes.
        setOpen(getScrollX() > menuWidth() / 2);
        if (swipeListener != null) {
            // The listener is told on every settle, even when the state has not changed.
            swipeListener.OnSwipe(position, open);
        }
    }
}
