package com.lanrelor.shaoxing.activity.user;

import com.lanrelor.shaoxing.ui.RequestBuilder;

import org.json.JSONObject;

class FirstLoginInfoActivity$1 implements RequestBuilder.RequestParse {
  final /* synthetic */ com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity activity;

  FirstLoginInfoActivity$1(com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity activity) {
    this.activity = activity;
  }

  @Override public Object parse(JSONObject json) {
    return json.optLong("id");
  }
}
