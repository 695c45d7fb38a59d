/*
 * Covers resetting a password with an SMS code: the full path from the login screen's link, the
 * order of the input checks, and the code button's countdown on a recreated activity. Codes are
 * read back with AccountApi.sentCode. Success is proven by logging in with the new password and
 * failing with the old one, and failure by the old password still working.
 */
package com.lanrelor.shaoxing.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import backend.AccountApi;

public class ForgotPassActivityTest extends AppTestCase {

    @Test
    public void aCodeSentToThePhoneResetsThePassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.user_name, "zhangmin");
        // The forgot link passes the typed account name on to the reset screen.
        login.findViewById(R.id.user_get_password).performClick();
        ForgotPassActivity forgot = start(ForgotPassActivity.class, shadowOf(login).getNextStartedActivity());
        type(forgot, R.id.user_forget_phone, "13805750001");
        forgot.findViewById(R.id.user_forget_valid_get).performClick();
        waitForToast(forgot.getString(R.string.user_sms_msg));
        type(forgot, R.id.user_forget_valid, AccountApi.sentCode("13805750001"));
        type(forgot, R.id.user_forget_pass, "zmnew888");
        type(forgot, R.id.user_forget_pass_repeat, "zmnew888");
        forgot.findViewById(R.id.submit).performClick();
        waitForToast(forgot.getString(R.string.login_get_password_success));
        assertTrue(forgot.isFinishing());

        // The new password logs in and the old one is rejected with the server's message, so the
        // reset replaced the password on the server.
        login("zhangmin", "zmnew888");
        LoginActivity old = start(LoginActivity.class, new Intent());
        type(old, R.id.user_name, "zhangmin");
        type(old, R.id.user_pass, "zm123456");
        old.findViewById(R.id.submit).performClick();
        waitForToast("用户名或密码错误");
    }

    @Test
    public void emptyFieldsBadPhoneShortPasswordAndWrongCodeAreRefused() throws Exception {
        // Started directly with the id_card extra that the login link would supply.
        ForgotPassActivity forgot = start(ForgotPassActivity.class, new Intent().putExtra("id_card", "zhangmin"));
        type(forgot, R.id.user_forget_phone, "1380575");
        forgot.findViewById(R.id.user_forget_valid_get).performClick();
        assertEquals(forgot.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        assertNull(AccountApi.sentCode("1380575"));

        type(forgot, R.id.user_forget_phone, "13805750001");
        type(forgot, R.id.user_forget_pass, "123");
        type(forgot, R.id.user_forget_pass_repeat, "123");
        // Submit stays disabled while the code field is empty. Once a code is typed, the click
        // reaches the length check first and shows valid_pass_1.
        assertFalse(forgot.findViewById(R.id.submit).isEnabled());
        type(forgot, R.id.user_forget_valid, "000000");
        forgot.findViewById(R.id.submit).performClick();
        assertEquals(forgot.getString(R.string.valid_pass_1), ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.user_forget_pass, "zmnew888");
        type(forgot, R.id.user_forget_pass_repeat, "zmnew889");
        // With the length fixed, the match check comes next. Only when both pass does the request
        // reach the server, which rejects the code.
        forgot.findViewById(R.id.submit).performClick();
        assertEquals(forgot.getString(R.string.valid_pass_2), ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.user_forget_pass_repeat, "zmnew888");
        forgot.findViewById(R.id.submit).performClick();
        waitForToast("验证码错误");
        assertFalse(forgot.isFinishing());
        // The old password still works, so a refused reset leaves it unchanged.
        login("zhangmin", "zm123456");
    }

    @Test
    public void theCodeCountdownRunsAfterTheScreenIsRecreated() throws Exception {
        ActivityController<ForgotPassActivity> controller = Robolectric.buildActivity(ForgotPassActivity.class,
                new Intent().putExtra("id_card", "zhangmin")).setup().recreate();
        ForgotPassActivity forgot = controller.get();
        type(forgot, R.id.user_forget_phone, "13805750001");
        forgot.findViewById(R.id.user_forget_valid_get).performClick();
        // Running the main looper's pending tasks lets the button show the countdown's starting
        // value, 60, formatted into user_next_times.
        ShadowLooper.idleMainLooper();
        assertEquals(String.format(forgot.getString(R.string.user_next_times), "60"),
                text(forgot.getWindow().getDecorView(), R.id.user_forget_valid_get));
        waitForToast(forgot.getString(R.string.user_sms_msg));
    }
}
