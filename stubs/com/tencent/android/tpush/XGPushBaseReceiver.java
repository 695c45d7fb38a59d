package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for Tencent XG push's XGPushBaseReceiver (not served by a registry here): turns the
 * broadcast {@link #ACTION} into the push callbacks. The extra {@code type} says which:
 * <ul>
 * <li>absent or {@code "text"}: onTextMessage, from {@code title}, {@code content} and
 * {@code custom_content} (a JSON object as a string);</li>
 * <li>{@code "register"}: onRegisterResult, with {@code token};</li>
 * <li>{@code "unregister"}: onUnregisterResult;</li>
 * <li>{@code "set_tag"} and {@code "delete_tag"}: onSetTagResult and onDeleteTagResult, with
 * {@code tag_name};</li>
 * <li>{@code "clicked"}: onNotifactionClickedResult, from {@code title}, {@code content},
 * {@code custom_content} and {@code action_type} (long: 0 opened, 2 cleared);</li>
 * <li>{@code "showed"}: onNotifactionShowedResult, from {@code title}, {@code content} and
 * {@code custom_content}.</li>
 * </ul>
 * The result callbacks take the int extra {@code error_code} (0, success, when absent).
 * A push is sent with {@code context.sendBroadcast(new Intent(ACTION).putExtra(...))}.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.tencent.android.tpush.action.PUSH_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra("type");
        int errorCode = intent.getIntExtra("error_code", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String customContent = intent.getStringExtra("custom_content");
        if (XGPushConfig.debug) {
            Log.d("XGPushBaseReceiver", "push type:" + type + ", content:" + content + ", custom:" + customContent);
        }
        if (type == null || "text".equals(type)) {
            onTextMessage(context, new XGPushTextMessage(title, content, customContent));
        } else if ("register".equals(type)) {
            onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra("token")));
        } else if ("unregister".equals(type)) {
            onUnregisterResult(context, errorCode);
        } else if ("set_tag".equals(type)) {
            onSetTagResult(context, errorCode, intent.getStringExtra("tag_name"));
        } else if ("delete_tag".equals(type)) {
            onDeleteTagResult(context, errorCode, intent.getStringExtra("tag_name"));
        } else if ("clicked".equals(type)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(title, content, customContent,
                    intent.getLongExtra("action_type", 0L)));
        } else if ("showed".equals(type)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(title, content, customContent));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
