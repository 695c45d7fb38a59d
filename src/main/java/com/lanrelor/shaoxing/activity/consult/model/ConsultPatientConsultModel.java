/*
 * One message in a consult conversation, built either from JSON or locally from plain text. The
 * JSON constructor injects the annotated fields and then calls calculate, which derives the int
 * view type that getType returns. getUr returns file_address.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.lanrelor.shaoxing.activity.adapter.MediaTypeViewListenter;
import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ConsultPatientConsultModel implements MediaTypeViewListenter {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String create_time;
    @JsonBuilder
    public String speaker_type;
    @JsonBuilder
    public String file_address;
    @JsonBuilder
    public String content;
    @JsonBuilder
    public String content_type;
    @JsonBuilder
    public String question_type;
    @JsonBuilder
    public String enable;
    //消息类型
    // '00': //文字
    //'01': //图片
    //'02': // 音频文件

    public int type;
    public String photo;

    public ConsultPatientConsultModel() {
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Builds a local text entry. Type 8 with enable "2" is what calculate gives for enable "2"
     * when speaker_type is not "2".
     */
    public ConsultPatientConsultModel(String content) {
        this.content = content;
        this.type = 8;
        this.enable = "2";
    }
    @Override
    public String getUr() {
        return file_address;
    }

    /**
     * Precedence: enable "2" decides first, giving 7 for speaker_type "2" and 8 otherwise. Failing
     * that, speaker "2" maps content_type 00/01/02 to 0/1/2 and any other speaker maps them to
     * 3/4/5. An unknown content_type leaves type unchanged. Example: enable "1", speaker "2",
     * content "01" gives 1, and question_type "3" then turns it into 6.
     */
    public void calculate() {
        if ("2".equals(enable)) {
            if ("2".equals(speaker_type)) {
                type = 7;
            } else {
                type = 8;
            }
            return;
        }
        if ("2".equals(speaker_type)) {
            if ("00".equals(content_type)) {
                type = 0;
            } else if ("01".equals(content_type)) {
                type = 1;
            } else if ("02".equals(content_type)) {
                type = 2;
            }
            // This check comes after content_type, so question type 3 overrides it, but only for
            // speaker "2".
            if ("3".equals(question_type)) {
                type = 6;
            }
        } else {
            if ("00".equals(content_type)) {
                type = 3;
            } else if ("01".equals(content_type)) {
                type = 4;
            } else if ("02".equals(content_type)) {
                type = 5;
            }
        }
    }

    public ConsultPatientConsultModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
        // Must come after inject, because calculate reads the injected strings.
        calculate();
    }
}
