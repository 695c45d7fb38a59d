/*
 * Splits its height into 27 equal rows, draws one letter centred in each and maps a touch's y to a
 * row; current holds the last reported row and is reset when the finger lifts, so a new touch on
 * the same letter reports it again.
 */
package com.lanrelor.shaoxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index of '#' and A to Z, drawn top to bottom in equal rows. Touching or sliding over a
 * row reports its letter and its index in that column once per change of letter.
 */
public class LetterListView extends View {

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterChangeListener {
        void onChanage(CharSequence s, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    private int current = -1;

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = (float) getHeight() / LETTERS.length;
        // Text is 80% of a row, capped at 14sp; example: a height of 540 gives rows of 20 px and
        // text of at most 16 px.
        paint.setTextSize(Math.min(row * 0.8f, 14 * getResources().getDisplayMetrics().scaledDensity));
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline is the row's top plus half of row height plus text size, which puts the
            // glyph roughly mid-row.
            canvas.drawText(LETTERS[i], x, row * i + (row + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y 100 on a 540-high view gives 100 / 540 * 27 = 5, the letter E; the
                // clamp below keeps slides above or below the view on # or Z.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != current) {
                    current = index;
                    if (listener != null) {
                        listener.onChanage(LETTERS[index], index);
                    }
                }
                // Consuming DOWN is what makes the view receive the MOVE events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
