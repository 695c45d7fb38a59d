package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.android.tpush.service.cache.CacheManager;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for Tencent XG push's XGPushManager (not served by a registry here): registers the
 * device for push on this machine. The token is the MD5 hex of the account; it is stored for
 * {@link CacheManager#getRegisterInfo} and given to the callback's onSuccess on the main thread.
 * Pushes then arrive as the broadcast that {@link XGPushBaseReceiver} reads.
 */
public class XGPushManager {

    public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
        final String token = md5(String.valueOf(account));
        context.getSharedPreferences(CacheManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(CacheManager.KEY_TOKEN, token).commit();
        if (XGPushConfig.debug) {
            Log.d("XGPushManager", "register push, account:" + account + ", token:" + token);
        }
        // This stub always answers with onSuccess and never calls onFail; the real XG service
        // registers over the network and can report failure through onFail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
