/*
 * Holds the two sides of a conversation, the accepting and the sending user's id, photo and name,
 * plus a list of its messages. The fields are filled either from JSON by injection or directly by
 * the four-argument constructor.
 */
package com.lanrelor.shaoxing.activity.circle.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

public class CircleMessageModel {

    @JsonBuilder
    public long accept_id;
    @JsonBuilder
    public String accept_photo;
    @JsonBuilder
    public String accept_name;
    @JsonBuilder
    public String send_id;
    @JsonBuilder
    public String send_photo;
    @JsonBuilder
    public String send_name;


    public ArrayList<CircleDetailsTalkingModel> datas;

    public CircleMessageModel(){

    }

    /**
     * accept_id stays 0, and send_id and datas stay null, because only the JSON constructor
     * creates the list.
     */
    public CircleMessageModel(String accept_photo, String accept_name, String send_photo, String send_name){
        this.accept_photo = accept_photo;
        this.accept_name = accept_name;
        this.send_photo = send_photo;
        this.send_name = send_name;
    }

    /**
     * datas starts empty and is not read from the JSON.
     */
    public CircleMessageModel(JSONObject json){
        JsonInject.inject(CircleMessageModel.this, json);
        datas = new ArrayList<>();
    }
}
