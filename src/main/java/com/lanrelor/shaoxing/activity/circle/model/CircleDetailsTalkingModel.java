/*
 * Holds one message of a conversation. The JSON constructor fills the annotated fields through
 * JsonInject and the generated builder, then folds the sender flag and the content kind into one
 * view type number. getType returns that number and getUr returns the content.
 */
package com.lanrelor.shaoxing.activity.circle.model;

import com.lanrelor.shaoxing.activity.adapter.MediaTypeViewListenter;
import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class CircleDetailsTalkingModel implements MediaTypeViewListenter {

    @JsonBuilder
    public long id;
    @JsonBuilder
    public String content_type;//对话类型 1文本 2：语音 3：QQ表情
    @JsonBuilder
    public String content;
    @JsonBuilder
    public String voice_time;
    @JsonBuilder
    public String create_time;
    @JsonBuilder
    public String time;
    @JsonBuilder
    public String is_me;//是否是我 1是我发的 0发给我的

    public int type;//计算后的type

    /**
     * is_me "0" picks types 0–2 and any other is_me, null included, picks 3–5. Within each range
     * content_type "1", "2" and "3" add 0, 1 and 2, so is_me "1" with content_type "2" gives 4.
     * Any other content_type leaves type as it was, which is 0 on a new object.
     */
    public void calculate(){
        if("0".equals(this.is_me)){
            if("1".equals(this.content_type))
                this.type = 0;
            else if("2".equals(this.content_type))
                this.type = 1;
            else if("3".equals(this.content_type))
                this.type = 2;
        }
        else{
            if("1".equals(this.content_type))
                this.type = 3;
            else if("2".equals(this.content_type))
                this.type = 4;
            else if("3".equals(this.content_type))
                this.type = 5;
        }
    }

    public CircleDetailsTalkingModel(){

    }
    /**
     * Injection must come first because calculate reads is_me and content_type. Keys missing from
     * the JSON leave their fields at null or 0.
     */
    public CircleDetailsTalkingModel(JSONObject json){
        JsonInject.inject(CircleDetailsTalkingModel.this, json);
        calculate();
    }

    @Override
    public int getType(){
        return this.type;
    }

    @Override
    public String getUr() {
        return this.content;
    }
}
