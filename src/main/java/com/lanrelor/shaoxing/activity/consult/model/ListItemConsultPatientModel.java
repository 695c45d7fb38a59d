/*
 * Patient row in the consult list, holding the user id, name, photo, last update time, last
 * message and a count. JsonInject fills all of them from JSON in the constructor.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemConsultPatientModel {

    @JsonBuilder
    public String user_id;
    @JsonBuilder
    public String user_name;
    //用户头像
    @JsonBuilder
    public String user_photo;
    //最新问题更新时间
    @JsonBuilder
    public String update_time;
    //最新消息内容
    @JsonBuilder
    public String last_message;
    //假设已经存在的会诊数量
    @JsonBuilder
    public long ask_times;

    public ListItemConsultPatientModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }

}
