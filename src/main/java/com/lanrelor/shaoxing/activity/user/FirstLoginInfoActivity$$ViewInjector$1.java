package com.lanrelor.shaoxing.activity.user;

import android.view.View;

final class FirstLoginInfoActivity$$ViewInjector$1 implements View.OnClickListener {
  final /* synthetic */ com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity target;

  FirstLoginInfoActivity$$ViewInjector$1(com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity target) {
    this.target = target;
  }

  @Override public final void onClick(View view) {
    target.register();
  }
}
