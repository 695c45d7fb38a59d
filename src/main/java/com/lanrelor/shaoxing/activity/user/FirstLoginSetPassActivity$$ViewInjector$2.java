package com.lanrelor.shaoxing.activity.user;

import android.view.View;

final class FirstLoginSetPassActivity$$ViewInjector$2 implements View.OnClickListener {
  final /* synthetic */ com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity target;

  FirstLoginSetPassActivity$$ViewInjector$2(com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity target) {
    this.target = target;
  }

  @Override public final void onClick(View view) {
    target.register();
  }
}
