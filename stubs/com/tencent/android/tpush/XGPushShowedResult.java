package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's XGPushShowedResult (not served by a registry here): a push
 * notification that was shown.
 */
public class XGPushShowedResult {

    private final String title;
    private final String content;
    private final String customContent;

    XGPushShowedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
