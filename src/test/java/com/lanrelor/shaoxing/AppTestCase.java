package com.lanrelor.shaoxing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.shaoxing.activity.user.LoginActivity;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app (AppContext from the manifest) under Robolectric against the
 * backend stand-in in this JVM, reset to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startStandIn() throws Exception {
        // A device whose storage is mounted, as the app's folders expect.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Runs after storage is marked mounted, since the app's folders live there.
        AppContext.initExternalDir();
        StubServer.start();
        // Reset every test, so data written by one test never reaches the next.
        StubServer.reset();
        // Each test starts with no stored app settings.
        AppConfig.getInstance(app()).clean();
    }

    protected static AppContext app() {
        return AppContext.getAppContext();
    }

    /**
     * Runs the main looper until the condition holds: requests run on a background thread and
     * hand their results back through it.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds in all, then the test fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs results the worker posted; the sleep gives the worker time to post them.
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Waits until the latest toast shows the text.
     */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts; an earlier toast with the same text does not
                // satisfy this.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Waits until the activity starts another one, and returns that intent.
     */
    protected static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity consumes the intent, so a later call returns the next
                // one.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /**
     * Logs the doctor in through the login screen, as a user does, and returns that screen.
     */
    protected static LoginActivity login(String name, String password) throws Exception {
        // setup() takes the activity through create, start and resume.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name, name);
        type(login, R.id.user_pass, password);
        login.findViewById(R.id.submit).performClick();
        Intent home = waitForStarted(login);
        // Login must open HomeActivity; the login screen is returned for further checks.
        assertTrue(home.getComponent().getClassName().equals(HomeActivity.class.getName()));
        return login;
    }

    /**
     * Starts the activity that the intent names, as the system would.
     */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Checks that the text reads on the dialog: the dialog's own layout has a plain background,
     * at least half the scale brighter or darker than the text.
     */
    protected static void assertReadable(AlertDialog dialog, TextView text) {
        // The dialog must have a custom view; its first child is checked.
        View body = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertTrue("no background of its own", body.getBackground() instanceof ColorDrawable);
        int background = ((ColorDrawable) body.getBackground()).getColor();
        // Brightness runs 0 to 255. Black text on a 127 grey is exactly 127 apart and fails; text
        // at 120 on white is 135 apart and passes.
        assertTrue(Math.abs(brightness(background) - brightness(text.getCurrentTextColor())) > 127);
    }

    private static int brightness(int color) {
        // Alpha is ignored.
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
