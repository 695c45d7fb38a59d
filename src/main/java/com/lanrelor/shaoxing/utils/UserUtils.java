/*
 * Static accessors for the signed-in user's data kept in AppConfig under fixed keys. Login status
 * and user name use plain get/set. Real name, the ID card value, phone, password and sex go
 * through getDecrypt and storeEncrypt. Each call fetches AppConfig.getInstance with the
 * application context, and boolean states are stored as string codes.
 */
package com.lanrelor.shaoxing.utils;

import android.content.Context;
import android.content.Intent;

import com.lanrelor.shaoxing.activity.user.LoginActivity;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.pt.doctor.R;

public final class UserUtils {

    public UserUtils() {
    }

    /**
     * String codes written to AppConfig. Reads compare only against LOGIN_TRUE or IS_MAN_TRUE, so
     * any other stored value counts as false.
     */
    public static String LOGIN_TRUE = "1";
    public static String LOGIN_FALSE = "0";
    public static String AUTO_LOGIN_TRUE = "1";
    public static String AUTO_LOGIN_FALSE = "0";
    public static String LOGIN_STATUS_TRUE = "1";
    public static String LOGIN_STATUS_FALSE = "0";
    public static String IS_MAN_TRUE = "1";
    /**
     * Male is "1" and female is "2", unlike the other false codes, which are "0".
     */
    public static String IS_MAN_FALSE = "2";

    public final static void IntentLogin(Context context) {
        // Shows the login-required toast, then opens LoginActivity with no extra flags.
        Toaster.show(context, R.string.login_first_tip);
        context.startActivity(new Intent(
                context, LoginActivity.class));
    }

    public final static Boolean isLogin() {

        AppConfig appConfig = AppConfig.getInstance(AppContext.getAppContext());
        // Calling equals on the constant means a null stored value gives false instead of
        // throwing.
        if (LOGIN_TRUE.equals(appConfig.get("login_status"))) {
            return true;
        } else {
            return false;
        }
    }

    public final static void setLogin(Boolean isLogin) {

        AppConfig appConfig = AppConfig.getInstance(AppContext.getAppContext());
        // isLogin is auto-unboxed, so a null Boolean throws NullPointerException.
        if (isLogin) {
            appConfig.set("login_status", LOGIN_TRUE);
        } else {
            appConfig.set("login_status", LOGIN_FALSE);
        }
    }

    public final static String getUserRealName() {

        return AppConfig.getInstance(AppContext.getAppContext()).getDecrypt ("real_name");
    }

    public final static void setUserRealName(String name) {

        AppConfig.getInstance(AppContext.getAppContext()).storeEncrypt("real_name", name);
    }

    public final static String getIdCard() {

        // The ID card value is stored under the "login_name" key, the same key setIdCard writes.
        return AppConfig.getInstance(AppContext.getAppContext()).getDecrypt ("login_name");
    }

    public final static void setIdCard(String name) {

        AppConfig.getInstance(AppContext.getAppContext()).storeEncrypt("login_name", name);
    }

    public final static String getPhone() {

        return AppConfig.getInstance(AppContext.getAppContext()).getDecrypt ("phone");
    }


    public final static String getPassword() {

        return AppConfig.getInstance(AppContext.getAppContext()).getDecrypt ("pass_word");
    }

    public final static void setPassword(String name) {

        AppConfig.getInstance(AppContext.getAppContext()).storeEncrypt("pass_word", name);
    }

    public final static String getUserName() {

        return AppConfig.getInstance(AppContext.getAppContext()).get ("user_name");
    }

    public final static void setUserName(String name) {

        AppConfig.getInstance(AppContext.getAppContext()).set("user_name", name);
    }
    public final static Boolean getSexIsMan() {

        AppConfig appConfig = AppConfig.getInstance(AppContext.getAppContext());
        // Anything but "1", including "2" or a null value, reads as not male.
        if (IS_MAN_TRUE.equals(appConfig.getDecrypt ("sex"))) {
            return true;
        } else {
            return false;
        }
    }

    public final static void SetSexIsMan(Boolean isMan) {

        AppConfig appConfig = AppConfig.getInstance(AppContext.getAppContext());
        // isMan is auto-unboxed, so passing null throws NullPointerException.
        if (isMan) {
            appConfig.storeEncrypt("sex", IS_MAN_TRUE);
        } else {
            appConfig.storeEncrypt("sex", IS_MAN_FALSE);
        }
    }
}
