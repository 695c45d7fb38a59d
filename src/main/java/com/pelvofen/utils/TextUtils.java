/*
 * Reads trimmed-empty-aware text from an EditText and builds SpannableStrings that color one
 * stretch of text. The title-plus-content overloads resolve a string resource and join title and
 * content, optionally with a newline, coloring the title. The ForC variants split one string at an
 * index and color the tail, and ForTarget colors an arbitrary range. A null color string, or a
 * color int of 0 in ForTarget, falls back to grey #8c8c8c.
 */
package com.pelvofen.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

public final class TextUtils {

    public static String getString(EditText editText) {

        // Returns null for a null EditText or text that is empty after trimming; otherwise the
        // untrimmed text, so "  ab " comes back with its spaces.
        String editStr = "";
        boolean rightData = true;// 是否有效的数据
        if (editText != null) {
            editStr = editText.getText().toString();
            if (editStr.trim().length() == 0) {
                rightData = false;
            }
        } else {
            rightData = false;
        }

        return rightData ? editStr : null;
    }

    public static SpannableString getSpannableString(Context context, int sourceId,
            String contentStr) {

        return getSpannableString(context, sourceId, contentStr, null, false);
    }

    public static SpannableString getSpannableStringN(Context context, int sourceId,
            String contentStr) {

        return getSpannableString(context, sourceId, contentStr, null, true);
    }

    public static SpannableString getSpannableString(Context context, int sourceId,
            String contentStr, boolean isNextLine) {

        return getSpannableString(context, sourceId, contentStr, null, isNextLine);
    }

    public static SpannableString getSpannableString(Context context, int sourceId,
            String contentStr, String fontColor, boolean isNextLine) {

        String titleStr = context.getString(sourceId);
        return getSpannableString(titleStr, contentStr, fontColor, isNextLine);
    }

    public static SpannableString getSpannableString(String titleStr, String contentStr,
            String fontColor, boolean isNextLine) {

        // With isNextLine a newline separates title and content; otherwise they are joined
        // directly.
        String displayStr = titleStr + (isNextLine ? "\n" : "") + contentStr;
        SpannableString msp = new SpannableString(displayStr);
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
        // name it does not know.
        ForegroundColorSpan colorSpan =
                fontColor == null ? new ForegroundColorSpan(Color.parseColor("#8c8c8c"))
                        : new ForegroundColorSpan(Color.parseColor(fontColor));
        // Only the title is colored; the newline and content keep the view's default color.
        msp.setSpan(colorSpan, 0, titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return msp;
    }

    public static SpannableString getSpannableStringForC(String contentStr, int index,
            String fontColor, boolean isNextLine) {

        // substring throws if index is negative or beyond contentStr.length().
        String titleStr = contentStr.substring(0, index);
        String displayStr = contentStr.substring(index, contentStr.length());

        SpannableString msp = new SpannableString(titleStr + (isNextLine ? "\n" : "") + displayStr);
        ForegroundColorSpan colorSpan =
                fontColor == null ? new ForegroundColorSpan(Color.parseColor("#8c8c8c"))
                        : new ForegroundColorSpan(Color.parseColor(fontColor));
        // When isNextLine is false, characters from index to the end are colored: "ab:cd" with
        // index 3 colors "cd".
        msp.setSpan(colorSpan, index, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return msp;
    }

    public static SpannableString getSpannableStringForC(String contentStr, int index, int fontColor,
            boolean isNextLine) {

        String titleStr = contentStr.substring(0, index);
        String displayStr = contentStr.substring(index, contentStr.length());

        SpannableString msp = new SpannableString(titleStr + (isNextLine ? "\n" : "") + displayStr);
        // Unlike the String overload, the int is used directly as an ARGB color, so there is no
        // grey fallback here.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(fontColor);
        msp.setSpan(colorSpan, index, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return msp;
    }

    public static SpannableString getSpannableStringForTarget(String contentStr, int index, int end,
            int fontColor) {

        SpannableString msp = new SpannableString(contentStr);
        // 0 is read as no color given, so Color.TRANSPARENT, which is 0, cannot be requested and
        // grey is used.
        ForegroundColorSpan colorSpan =
                fontColor == 0 ? new ForegroundColorSpan(Color.parseColor("#8c8c8c"))
                        : new ForegroundColorSpan(fontColor);
        msp.setSpan(colorSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return msp;
    }
}
