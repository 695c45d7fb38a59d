package com.lanrelor.shaoxing.activity.circle.adapter;

import android.text.SpannableString;

import com.lanrelor.shaoxing.activity.adapter.MultiTypeViewTypeListener;

/**
 * Holds one circle news row. getType returns 1 when resId is set and 0 otherwise, so the list's
 * two view types follow whether a local icon is given.
 */
public class ListItemTitleNewsModel implements MultiTypeViewTypeListener {
    public String title;
    public int count = 0;
    public SpannableString content = new SpannableString("");
    public String date = "";
    public int resId;
    public long target = 0;
    public String photo_path = "";
    public String type = "";
    public String sys_type = "";
    public long id = 0;

    @Override
    public int getType() {
        return resId == 0 ? 0 : 1;
    }
}
