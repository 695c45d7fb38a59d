/*
 * Receives the push SDK's callbacks. Registration, unregistration and tag results are logged; a
 * tag deletion result is also toasted. A clicked notification is toasted and the "key" from its
 * custom JSON is logged. A pass-through text message is parsed into a PushReceiverMessage, given a
 * title and body by its msg_type code, and handed to NotificationHelper.show. NotificationHelper
 * branches on the same NOTIFATION_TYPE codes, so those constants must match what the sender puts
 * in "msg_type".
 */
package com.lanrelor.shaoxing.push;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息推送广播接收器</br>
 */
public class MessageReceiver extends XGPushBaseReceiver {
    public static final String LogTag = "TPushReceiver";
    /**
     * The msg_type codes read from a push's custom JSON; the code compares them with equals, so
     * they must match the sender's strings exactly.
     */
    public static final String NOTIFATION_TYPE_TEXT = "1";
    public static final String NOTIFATION_TYPE_PIC = "2";
    public static final String NOTIFATION_TYPE_SOUND = "3";
    /**
     * Notification titles, one for each msg_type code; the text title is also
     * PushReceiverMessage's default title.
     */
    public static final String NOTIFATION_TYPE_TEXT_TIP = "新消息";
    public static final String NOTIFATION_TYPE_PIC_TIP = "新的图片消息";
    public static final String NOTIFATION_TYPE_SOUND_TIP = "新的语音消息";

    public MessageReceiver() {
        super();
    }

    /**
     * Short toast; besides logging, used only by the tag-deletion and notification-click
     * callbacks.
     */
    private void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 反注册的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // With no context the result is dropped without logging.
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d(LogTag, text);
    }

    /**
     * 设置标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The tag name is wrapped in quotes, e.g. tag vip with errorCode 0 logs "vip"设置成功.
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
    }

    /**
     * 删除标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);
    }

    /**
     * 收到通知的回调
     *
     * @param context   上下文
     * @param message   接推送消息
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {

    }

    /**
     * 通知被点击的回调
     *
     * @param context   上下文
     * @param message   接推送消息
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        // Either argument null means the click is ignored entirely.
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Action type 0 means opened and 2 means cleared; any other value leaves text empty for
        // the log and toast below.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击啦。。。。。
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除啦。。。。
            text = "通知被清除 :" + message;
        }
        // Shown for every click regardless of action type, in addition to the toast at the end.
        Toast.makeText(context, "广播接收到通知被点击:" + message.toString(), Toast.LENGTH_SHORT).show();
        String customContent = message.getCustomContent();
        // The custom JSON is parsed only to log its "key" value; malformed JSON is caught, its
        // stack trace printed, and the method still logs and toasts.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key"))
                    Log.d(LogTag, "get custom value:" + obj.getString("key"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // APP自主处理的过程。。。
        Log.d(LogTag, text);
        show(context, text);
    }

    /**
     * 注册结果的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = message + "注册成功";
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(LogTag, text);
    }

    /**
     * 消息透传的回调
     *
     * @param context   上下文
     * @param message   接收到的消息
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // Starts with the text-message title as its default.
        PushReceiverMessage m = new PushReceiverMessage();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Without custom content no notification is built; only the log line runs.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // Fields are filled first so msgType is available for the checks below.
                m.setCustomContent(obj);
                // Unknown codes keep the default title and the JSON "content" value, which is an
                // empty string when absent.
                if (NOTIFATION_TYPE_TEXT.equals(m.msgType)) {
                    m.title = NOTIFATION_TYPE_TEXT_TIP;
                    // Text messages take the body from the SDK message, not from the JSON
                    // "content" field.
                    m.content = message.getContent();
                }
                if (NOTIFATION_TYPE_PIC.equals(m.msgType)) {
                    m.title = NOTIFATION_TYPE_PIC_TIP;
                    m.content = "图片";
                }
                if (NOTIFATION_TYPE_SOUND.equals(m.msgType)) {
                    m.title = NOTIFATION_TYPE_SOUND_TIP;
                    m.content = "语音";
                }
                // show may still post nothing if the matching screen is already open or the
                // content is blank.
                NotificationHelper.show(context, m);
            } catch (JSONException e) {
                // On a JSON error no notification is posted.
                e.printStackTrace();
            }
        }
        // APP自主处理消息的过程...
        Log.d(LogTag, text);
    }

}
