package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's XGIOperateCallback (not served by a registry here): the answer
 * to a push operation such as registration.
 */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
