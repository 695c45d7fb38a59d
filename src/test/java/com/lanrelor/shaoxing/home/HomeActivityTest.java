/*
 * Checks the home screen's routing and two small viewer screens. HomeActivity is driven only
 * through clicks and intents: entry buttons, notification extras in its launch intent or in a
 * later new intent, and an exit flag. Each check reads the next activity it started. The image
 * pager and web page tests check that the caller's extras pick the page shown.
 */
package com.lanrelor.shaoxing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.activity.circle.CircleActivity;
import com.lanrelor.shaoxing.activity.circle.CircleTalkActivity;
import com.lanrelor.shaoxing.activity.consult.ConsultActivity;
import com.lanrelor.shaoxing.activity.consult.ConsultQuestionTalkActivity;
import com.lanrelor.shaoxing.activity.patient.PatientActivity;
import com.lanrelor.shaoxing.activity.user.LoginActivity;
import com.lanrelor.shaoxing.activity.user.UserCenterActivity;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeActivityTest extends AppTestCase {

    @Test
    public void theFourEntriesOpenTheirSections() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        // ids and sections are parallel arrays, and clicking entry i must start section i. Each
        // getNextStartedActivity call consumes one start, so each pass sees only its own.
        int[] ids = {R.id.home_patient, R.id.home_consult, R.id.home_circle, R.id.home_user};
        Class<?>[] sections = {PatientActivity.class, ConsultActivity.class, CircleActivity.class,
                UserCenterActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(sections[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTappedNotificationLandsOnItsScreen() {
        // Type 2 in the launch intent routes to the circle chat, with target and name passed
        // through unchanged.
        Intent chat = new Intent().putExtra("type", 2).putExtra("target", 5L).putExtra("name", "李华");
        HomeActivity home = start(HomeActivity.class, chat);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CircleTalkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5L, started.getLongExtra("target", 0));
        assertEquals("李华", started.getStringExtra("name"));

        // The second case goes to an already set-up activity through newIntent, covering the
        // onNewIntent path as well as onCreate.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.newIntent(new Intent().putExtra("type", 3).putExtra("target", 9L).putExtra("name", "王五"));
        started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ConsultQuestionTalkActivity.class.getName(), started.getComponent().getClassName());
        // For type 3, the consult thread receives the target under the key id, not target.
        assertEquals(9L, started.getLongExtra("id", 0));
        assertEquals("王五", started.getStringExtra("name"));
    }

    @Test
    public void exitEndsTheAppThroughTheLoginScreen() {
        // The exit extra makes home start login with flag 1 and finish itself.
        HomeActivity home = start(HomeActivity.class, new Intent().putExtra("exit", true));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("flag", 0));
        assertTrue(home.isFinishing());
    }

    @Test
    public void imagesAndWebPagesShowWhatTheirCallersAsk() {
        String[] urls = {"http://127.0.0.1:8686/files/a.jpg", "http://127.0.0.1:8686/files/b.jpg"};
        // Position 1 of the two urls opens on the second page.
        ImagesActivity images = start(ImagesActivity.class, new Intent().putExtra("urls", urls).putExtra("position", 1));
        ViewPager pager = (ViewPager) images.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // A negative position falls back to the first page.
        images = start(ImagesActivity.class, new Intent().putExtra("urls", urls).putExtra("position", -1));
        assertEquals(0, ((ViewPager) images.findViewById(R.id.pager)).getCurrentItem());

        // Type 1 loads the about page and type 0 loads the service terms.
        WebClientActivity about = start(WebClientActivity.class, new Intent().putExtra("type", 1));
        assertEquals(AppConfig.ABOUT_URL, shadowOf((WebView) about.findViewById(R.id.web)).getLastLoadedUrl());
        WebClientActivity terms = start(WebClientActivity.class, new Intent().putExtra("type", 0));
        assertEquals(AppConfig.SERVICE_URL, shadowOf((WebView) terms.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
