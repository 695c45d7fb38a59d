package com.lanrelor.shaoxing.activity.user;

import com.lanrelor.shaoxing.activity.user.model.UserModel;
import com.lanrelor.shaoxing.ui.RequestBuilder;

import org.json.JSONObject;

class FirstLoginSetPassActivity$1 implements RequestBuilder.RequestParse {
  final /* synthetic */ com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity activity;

  FirstLoginSetPassActivity$1(com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity activity) {
    this.activity = activity;
  }

  @Override public Object parse(JSONObject json) {
    return new UserModel(json.optJSONObject("doctor"));
  }
}
