/*
 * Event data sent when leaving the consult screen. Each constructor fills either a message and a
 * type, or an id, text and type, so the other fields stay null or 0.
 */
package com.lanrelor.shaoxing.activity.consult.model;

/**
 * 会诊界面回退发送事件
 */
public class ConsultBackEvent {
    public ConsultPatientConsultModel item;
    public int type;

    public String text;
    public long id;

    public ConsultBackEvent() {

    }

    public ConsultBackEvent(ConsultPatientConsultModel item, int type) {
        this.item = item;
        this.type = type;

    }

    public ConsultBackEvent(long id, String text, int type) {
        this.text = text;
        this.id = id;
        this.type = type;
    }
}
