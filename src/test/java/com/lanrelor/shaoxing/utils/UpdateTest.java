/*
 * Drives the update check from the settings screen against the versions table of the test backend.
 * A click on the update row leads to an offer dialog, to a toast saying the app is current, or,
 * when the newest version is forced, to a dialog that cannot be cancelled and whose refusal closes
 * the app. Tests edit the newest version row before starting an activity to choose the case. The
 * last test hands the download intent to UpdataService itself, then waits for either the installer
 * intent or an error notification.
 */
package com.lanrelor.shaoxing.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.activity.user.UserSettingActivity;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.pelvofen.updata.manager.service.UpdataService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import backend.State;

/**
 * The update check against the stand-in's latest version, and the download of the package.
 */
public class UpdateTest extends AppTestCase {

    /**
     * The newest version is the last row of the versions table.
     */
    private static JSONObject latest() {
        return State.rows("versions").get(State.rows("versions").size() - 1);
    }

    private static AlertDialog waitForOffer() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // ProgressDialog extends AlertDialog, so the second test is needed to skip a
                // progress dialog and wait for the offer itself.
                return ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
                        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewerVersionIsOfferedFromSettingsAndAcceptingStartsTheDownload() throws Exception {
        UserSettingActivity settings = start(UserSettingActivity.class, new Intent());
        // The answer to the check does not arrive at once, so the test polls for the dialog rather
        // than reading it straight after the click.
        settings.findViewById(R.id.user_setting_update).performClick();
        AlertDialog offer = waitForOffer();
        // The offer must show the content text of the newest version row.
        assertEquals(latest().getString("content"), shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog buttons deliver their click through a Handler message, so the main looper has to
        // run before the listener's startService can be seen.
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(app()).getNextStartedService();
        assertEquals(UpdataService.class.getName(), download.getComponent().getClassName());
        // The service is told which version to fetch and where to fetch it from, and the url must
        // name an .apk file.
        assertEquals("1.1", download.getStringExtra("version"));
        assertTrue(download.getStringExtra("url").endsWith(".apk"));
    }

    @Test
    public void theSameVersionIsReportedOnlyWhenAsked() throws Exception {
        // An edition of 1.0 matches the version the app reports about itself (AppHttpRequestTest
        // sees version 1.0 sent), so no update is offered.
        latest().put("edition", "1.0");
        UserSettingActivity settings = start(UserSettingActivity.class, new Intent());
        settings.findViewById(R.id.user_setting_update).performClick();
        // A check the user asks for from settings reports a current app with this toast.
        waitForToast(settings.getString(R.string.updata_latest_version));
        // Clearing the toasts lets the assertion below see only what the home screen shows.
        ShadowToast.reset();

        // Starting HomeActivity runs the same check without the user asking, and the half-second
        // sleep gives it time to be answered.
        start(HomeActivity.class, new Intent());
        Thread.sleep(500);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        // A check the user did not ask for stays silent when the app is already current.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The newest dialog is still a progress dialog, so no offer appeared from the home screen
        // either.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void declinedForcedUpdateEndsTheApp() throws Exception {
        // is_update "1" marks the newest version as a forced update.
        latest().put("is_update", "1");
        UserSettingActivity settings = start(UserSettingActivity.class, new Intent());
        settings.findViewById(R.id.user_setting_update).performClick();
        AlertDialog offer = waitForOffer();
        // A forced offer cannot be dismissed with the back key, so the user has to choose a
        // button.
        assertFalse(shadowOf((Dialog) offer).isCancelable());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Declining finishes the settings screen and opens HomeActivity with the exit extra set to
        // true, which is how the app is asked to end.
        assertTrue(settings.isFinishing());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("exit", false));
    }

    @Test
    public void theDownloadIsSavedAndOpensTheInstallerOrReportsAnError() throws Exception {
        UserSettingActivity settings = start(UserSettingActivity.class, new Intent());
        settings.findViewById(R.id.user_setting_update).performClick();
        waitForOffer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(app()).getNextStartedService();
        // Robolectric only records a started service without running it, so the recorded intent is
        // passed by hand to a service built for it, with start id 1.
        Robolectric.buildService(UpdataService.class, download).create().startCommand(0, 1);
        // getNextStartedActivity removes the intent it returns, so the one found inside the
        // Callable is kept in a one-element array for the assertions. The anonymous class can
        // capture only final locals, which is why an array is used.
        final Intent[] installer = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                installer[0] = shadowOf(app()).getNextStartedActivity();
                return installer[0] != null;
            }
        });
        // The installer is opened with the Android package MIME type, on a Uri whose path is the
        // saved file.
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        File apk = new File(installer[0].getData().getPath());
        // The saved file must hold exactly the bytes the server sent, and it must lie in an
        // sxpt/update folder.
        assertArrayEquals("stand-in package of the doctor app".getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
        assertTrue(apk.getParent().endsWith("sxpt/update"));

        // A url with .missing appended is expected to make the download fail.
        final String missing = download.getStringExtra("url") + ".missing";
        // A fresh service instance gets the changed intent, with start id 2 and version 9.
        Robolectric.buildService(UpdataService.class, download.putExtra("url", missing).putExtra("version", "9"))
                .create().startCommand(0, 2);
        final NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The failure is expected to post a notification whose content intent carries the
                // missing url as its data. Every posted notification is searched for it.
                for (Notification n : shadowOf(notifications).getAllNotifications()) {
                    if (Uri.parse(missing).equals(shadowOf(n.contentIntent).getSavedIntent().getData())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
