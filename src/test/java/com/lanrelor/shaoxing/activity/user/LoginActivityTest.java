/*
 * Checks login end to end: success stores the profile and a session, and a wrong password keeps
 * the screen with the server's message. Empty and short fields are handled locally, remember and
 * auto-login bring the account back on the next start, and a session the server no longer knows
 * leads back to the login screen.
 */
package com.lanrelor.shaoxing.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import backend.StubServer;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void loginWithNameAndPasswordOpensTheMainScreen() throws Exception {
        login("zhangmin", "zm123456");
        AppConfig config = AppConfig.getInstance(app());
        // The profile from the login response is readable through AppConfig, and the session
        // string is non-empty.
        assertEquals("张敏", config.getDecrypt("real_name"));
        assertTrue(app().getSession().length() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name, "zhangmin");
        type(login, R.id.user_pass, "wrong1234");
        login.findViewById(R.id.submit).performClick();
        waitForToast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldKeepsSubmitOffAndShortPasswordIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name, "zhangmin");
        // Submit enables only when both fields have text. Password length is checked on click,
        // giving the valid_pass_1 toast and starting nothing.
        assertFalse(login.findViewById(R.id.submit).isEnabled());
        type(login, R.id.user_pass, "123");
        assertTrue(login.findViewById(R.id.submit).isEnabled());
        login.findViewById(R.id.submit).performClick();
        assertEquals(login.getString(R.string.valid_pass_1), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberAndAutoLoginBringTheAccountBackOnTheNextStart() throws Exception {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(first, R.id.user_name, "zhangmin");
        type(first, R.id.user_pass, "zm123456");
        // Ticking auto-login also ticks remember.
        first.findViewById(R.id.login_auto).performClick();
        assertTrue(((CheckBox) first.findViewById(R.id.login_remember)).isChecked());
        first.findViewById(R.id.submit).performClick();
        // Waiting for the next screen makes sure the login finished, and the saved settings are in
        // place before a new LoginActivity is built.
        waitForStarted(first);

        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangmin", text(next.getWindow().getDecorView(), R.id.user_name));
        assertEquals("zm123456", text(next.getWindow().getDecorView(), R.id.user_pass));
        // The new instance fills both fields and moves on to HomeActivity without a click.
        Intent home = waitForStarted(next);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aRequestWithAnUnknownSessionLeadsToTheLoginScreen() throws Exception {
        login("zhangmin", "zm123456");
        // Resetting the server after login leaves the app holding a session the server no longer
        // knows. The user center's first request then sends the app back to login.
        StubServer.reset();
        UserCenterActivity center = start(UserCenterActivity.class, new Intent());
        Intent next = waitForStarted(center);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
