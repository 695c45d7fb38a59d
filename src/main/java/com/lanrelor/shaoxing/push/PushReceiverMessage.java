/*
 * Holds one push payload's fields, filled from a custom-content JSON object either by the JSON
 * constructor or by setCustomContent, which read the same keys.
 */
package com.lanrelor.shaoxing.push;

import java.io.Serializable;

import org.json.JSONObject;

public final class PushReceiverMessage implements Serializable {
	private static final long serialVersionUID = 3264637344650568178L;

	/**
	 * Combined with msgType to form the notification ID and compared with the open screen's
	 * message id.
	 */
	public long target_id;
	public int type;
	public String content;
	/**
	 * Kept unless onTextMessage recognises the msg_type code; neither JSON reader touches it.
	 */
	public String title = MessageReceiver.NOTIFATION_TYPE_TEXT_TIP;
	public String msgType;
	public String temp1;
	public String temp2;
	/**
	 * Selects the "01", "02" or "03" branch in NotificationHelper.intent; temp1 is passed on as
	 * the "name" extra.
	 */
	public String temp3;
	public String temp4;
	public String sound;

    public PushReceiverMessage() {
    }

    public PushReceiverMessage(JSONObject obj) {
        // Missing keys give 0 for numbers and "" for strings; note that JSON keys tmp1 to tmp4
        // fill fields temp1 to temp4, and msg_type fills msgType.
        target_id = obj.optLong("target_id");
        type = obj.optInt("type");
        content = obj.optString("content");
        msgType = obj.optString("msg_type");
        temp1 = obj.optString("tmp1");
        temp2 = obj.optString("tmp2");
        temp3 = obj.optString("tmp3");
        temp4 = obj.optString("tmp4");
        sound = obj.optString("sound");
    }

    @Override
    public final String toString() {

        // Leaves out title and msgType.
        return "DoctorOnlineMessage [type=" + type + ", target_id="
                + target_id + ", content=" + content + ", temp1=" + temp1
                + ", temp2=" + temp2 + ", temp3=" + temp3 + ", temp4=" + temp4
                + ", sound=" + sound + "]";
    }

    /**
     * Overwrites every field except title, so a default or earlier title survives.
     */
    public final void setCustomContent(JSONObject obj) {
        target_id = obj.optLong("target_id");
        type = obj.optInt("type");
        content = obj.optString("content");
        msgType = obj.optString("msg_type");
        temp1 = obj.optString("tmp1");
        temp2 = obj.optString("tmp2");
        temp3 = obj.optString("tmp3");
        temp4 = obj.optString("tmp4");
        sound = obj.optString("sound");
    }
}
