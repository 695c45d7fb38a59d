package com.lanrelor.shaoxing.activity.user;

import android.view.View;

final class FirstLoginMessageActivity$$ViewInjector$1 implements View.OnClickListener {
  final /* synthetic */ com.lanrelor.shaoxing.activity.user.FirstLoginMessageActivity target;

  FirstLoginMessageActivity$$ViewInjector$1(com.lanrelor.shaoxing.activity.user.FirstLoginMessageActivity target) {
    this.target = target;
  }

  @Override public final void onClick(View view) {
    target.next();
  }
}
