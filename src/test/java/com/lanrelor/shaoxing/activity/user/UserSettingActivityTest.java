/*
 * Covers the doctor's settings screen: the personal info page, the service terms and about pages,
 * changing the password, and logging out. Each sub-screen is reached by clicking a row and then
 * starting the intent that the settings screen recorded. Web pages are checked by the URL their
 * WebView last loaded. The password and logout tests end by checking what follows: a login with
 * the new password, or a redirect to login when a screen is reopened.
 */
package com.lanrelor.shaoxing.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.WebClientActivity;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserSettingActivityTest extends AppTestCase {

    @Test
    public void ownInfoTermsAndAboutPagesShow() throws Exception {
        login("zhangmin", "zm123456");
        UserSettingActivity setting = start(UserSettingActivity.class, new Intent());
        setting.findViewById(R.id.user_setting_info).performClick();
        // The info activity is started from the recorded intent, and its decor view is searched so
        // its fields can be read with text.
        View info = start(UserInfoActivity.class, shadowOf(setting).getNextStartedActivity()).getWindow().getDecorView();
        assertEquals("张敏", text(info, R.id.doct_name));
        assertEquals("330602198203150023", text(info, R.id.user_card_no));
        assertEquals("心血管内科", text(info, R.id.dept_name));
        assertEquals("绍兴市人民医院", text(info, R.id.hospital_name));

        setting.findViewById(R.id.user_setting_service).performClick();
        // The service and about rows both open the shared web activity; loadedUrl starts it, and
        // the URL it loaded must match the AppConfig constant.
        assertEquals(AppConfig.SERVICE_URL, loadedUrl(shadowOf(setting).getNextStartedActivity()));
        setting.findViewById(R.id.user_setting_about).performClick();
        assertEquals(AppConfig.ABOUT_URL, loadedUrl(shadowOf(setting).getNextStartedActivity()));
    }

    @Test
    public void changedPasswordNeedsTheOldOneAndThenLogsIn() throws Exception {
        login("zhangmin", "zm123456");
        UserSettingActivity setting = start(UserSettingActivity.class, new Intent());
        setting.findViewById(R.id.user_setting_change_pass).performClick();
        UserSettingPassActivity pass = start(UserSettingPassActivity.class, shadowOf(setting).getNextStartedActivity());
        type(pass, R.id.user_old_pass, "zm123456");
        type(pass, R.id.user_new_pass, "zm123456");
        // With two of the three fields filled, submit stays disabled; it enables once the repeat
        // field is typed.
        assertFalse(pass.findViewById(R.id.submit).isEnabled());
        type(pass, R.id.user_new_pass_again, "zm123456");
        pass.findViewById(R.id.submit).performClick();
        // A new password equal to the old one is refused with the second failure tip, shown as a
        // toast right after the click without any waiting.
        assertEquals(pass.getString(R.string.user_set_new_pass_fail_tip_2), ShadowToast.getTextOfLatestToast());
        type(pass, R.id.user_new_pass, "zm654321");
        pass.findViewById(R.id.submit).performClick();
        // Now the two new-password fields differ, because the repeat still holds the old value,
        // and this gives the third tip.
        assertEquals(pass.getString(R.string.user_set_new_pass_fail_tip_3), ShadowToast.getTextOfLatestToast());

        // The new fields now match and are valid, but the old password is wrong; the error comes
        // back as a toast after a wait, and no screen is started.
        type(pass, R.id.user_old_pass, "zm000000");
        type(pass, R.id.user_new_pass_again, "zm654321");
        pass.findViewById(R.id.submit).performClick();
        waitForToast("原密码错误");
        assertNull(shadowOf(pass).getNextStartedActivity());

        type(pass, R.id.user_old_pass, "zm123456");
        pass.findViewById(R.id.submit).performClick();
        // With the right old password, the screen moves on to login with the success toast, and
        // the final login proves that the new password took effect.
        Intent next = waitForStarted(pass);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pass.getString(R.string.user_set_pass_success), ShadowToast.getTextOfLatestToast());
        login("zhangmin", "zm654321");
    }

    @Test
    public void logOutEndsTheSessionAndTurnsAutoLoginOff() throws Exception {
        // Logs in through the real login screen with auto login ticked, so that logging out has a
        // setting to turn off.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.user_name, "lihua");
        type(login, R.id.user_pass, "lh123456");
        login.findViewById(R.id.login_auto).performClick();
        login.findViewById(R.id.submit).performClick();
        waitForStarted(login);

        UserSettingActivity setting = start(UserSettingActivity.class, new Intent());
        // On the settings screen, submit is the logout button.
        setting.findViewById(R.id.submit).performClick();
        Intent next = waitForStarted(setting);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout starts login with flag 2 and finishes settings. It also stores auto as 0 in
        // AppConfig, so a login screen started from that intent shows the box unticked.
        assertEquals(2, next.getIntExtra("flag", 0));
        assertTrue(setting.isFinishing());
        assertEquals("0", AppConfig.getInstance(app()).get("auto"));
        assertFalse(((CheckBox) start(LoginActivity.class, next).findViewById(R.id.login_auto)).isChecked());

        // Opening the user centre after logout sends the user straight to login, which shows that
        // the session is gone.
        UserCenterActivity center = start(UserCenterActivity.class, new Intent());
        assertEquals(LoginActivity.class.getName(), waitForStarted(center).getComponent().getClassName());
    }

    /**
     * Starts the web activity from intent and returns the URL its WebView last loaded.
     */
    private static String loadedUrl(Intent intent) {
        WebView web = (WebView) start(WebClientActivity.class, intent).findViewById(R.id.web);
        return shadowOf(web).getLastLoadedUrl();
    }
}
