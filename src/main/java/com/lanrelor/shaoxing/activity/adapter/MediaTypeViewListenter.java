package com.lanrelor.shaoxing.activity.adapter;

/**
 * 文件名：MediaTypeViewListenter 功能：非文本多媒体接口。
 */
public interface MediaTypeViewListenter extends MultiTypeViewTypeListener {

    /**
     * 返回当前多媒体播放地址
     */
    public String getUr();

}
