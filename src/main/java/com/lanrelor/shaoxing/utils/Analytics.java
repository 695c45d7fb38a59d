/*
 * Reports page start and end, and session resume and pause, to the Umeng MobclickAgent. The page
 * name is the runtime class name of the activity context or the fragment. A start and its end use
 * the same class name, so the two reported pages match. Any Exception from the agent is printed
 * and swallowed, so a failing analytics call never reaches the caller.
 */
package com.lanrelor.shaoxing.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lanrelor.shaoxing.home.AppConfig;
import com.umeng.analytics.MobclickAgent;

public final class Analytics {
    private static final String TAG = "Analytics";

    public static void onStartSession(Context context) {
        if (AppConfig.DEBUG) {
            Log.d(TAG, context.getClass().getName());
        }
        try {
            MobclickAgent.onPageStart(context.getClass().getName());
            MobclickAgent.onResume(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEndSession(Context context) {
        try {
            MobclickAgent.onPageEnd(context.getClass().getName());
            MobclickAgent.onPause(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Names the page after the fragment class but resumes the session with the host context, so
     * page tracking and session tracking use different objects.
     */
    public static void onStartSession(Fragment fragment, Context context) {
        if (AppConfig.DEBUG) {
            Log.d(TAG, fragment.getClass().getName());
        }
        try {
            MobclickAgent.onPageStart(fragment.getClass().getName());
            MobclickAgent.onResume(context);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Give it the same fragment that was given to onStartSession, so the page end carries the same
     * name as the page start.
     */
    public static void onEndSession(Fragment fragment, Context context) {
        try {
            MobclickAgent.onPageEnd(fragment.getClass().getName());
            MobclickAgent.onPause(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
