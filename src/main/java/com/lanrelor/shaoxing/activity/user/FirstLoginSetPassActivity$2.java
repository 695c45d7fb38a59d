package com.lanrelor.shaoxing.activity.user;

import android.text.Editable;

import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;

class FirstLoginSetPassActivity$2 extends TextWatcherAdapter {
  final /* synthetic */ com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity activity;

  FirstLoginSetPassActivity$2(com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity activity) {
    this.activity = activity;
  }

  @Override public void afterTextChanged(Editable gitDirEditText) {
    activity.submit.setEnabled(activity.loginEnabled());
  }
}
