/*
 * Checks the doctor's user center: the profile loaded from the server, a gallery or camera photo
 * being uploaded and then shown, the consult switch and specialty being saved, and the pager's
 * page titles. Photo picking runs through PhotoProxyActivity, and the test answers its outgoing
 * picker intents by hand with receiveResult. Saved values are checked in the State doctors row
 * with id 1. A pause and resume then shows the screen reloading them from the server rather than
 * keeping local changes.
 */
package com.lanrelor.shaoxing.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.activity.user.adaper.UserCenterPagerAdapter;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import backend.State;
import cn.finalteam.galleryfinal.PhotoProxyActivity;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UserCenterActivityTest extends AppTestCase {

    /** A 1x1 PNG. */
    private static final byte[] IMAGE = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    @Test
    public void profileShowsAndAPhotoFromGalleryOrCameraIsUploadedAndShown() throws Exception {
        login("zhangmin", "zm123456");
        final UserCenterActivity center = start(UserCenterActivity.class, new Intent());
        final View root = center.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "张敏".equals(text(root, R.id.doct_name));
            }
        });
        assertEquals("心血管内科", text(root, R.id.dept_name));
        assertEquals("绍兴市人民医院", text(root, R.id.hospital_name));
        assertEquals("高血压、冠心病的诊断与治疗", text(root, R.id.doct_skill));

        // The gallery result is a file Uri to a real file in the cache dir, so the picker code has
        // image bytes to read and upload.
        File picked = new File(center.getCacheDir(), "picked.png");
        OutputStream out = new FileOutputStream(picked);
        out.write(IMAGE);
        out.close();
        PhotoProxyActivity proxy = openPicker(center, R.id.choose_pic);
        Intent picker = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(proxy).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // An empty previous URL means any non-empty stored photo ends the wait. The returned URL
        // becomes the previous value for the camera upload.
        String galleryPhoto = waitForPhoto(center, "");

        proxy = openPicker(center, R.id.take_pic);
        Intent camera = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes through the lent Uri into the file PhotoProvider maps it to
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The image bytes go to the cache-dir file named by the Uri's last path segment before the
        // result is delivered.
        out = new FileOutputStream(new File(center.getCacheDir(), output.getLastPathSegment()));
        out.write(IMAGE);
        out.close();
        // A capture result carries no data intent, so the image must be found through the output
        // Uri that was lent.
        shadowOf(proxy).receiveResult(camera, Activity.RESULT_OK, null);
        // Waiting against the gallery URL ensures the second upload stored a different URL.
        waitForPhoto(center, galleryPhoto);
    }

    @Test
    public void consultSwitchAndSpecialtyAreSavedAndShowOnReturn() throws Exception {
        login("zhangmin", "zm123456");
        ActivityController<UserCenterActivity> controller =
                Robolectric.buildActivity(UserCenterActivity.class, new Intent()).setup();
        final UserCenterActivity center = controller.get();
        final ToggleButton toggle = (ToggleButton) center.findViewById(R.id.user_center_open_consult);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The switch turns on once the profile has loaded. Tapping it turns consults off,
                // stored as is_question "0".
                return toggle.isChecked();
            }
        });
        toggle.performClick();
        waitForToast(center.getString(R.string.user_set_skill_success));
        assertEquals("0", State.find("doctors", "id", 1).optString("is_question"));

        center.findViewById(R.id.update_skill).performClick();
        UserSettingSkillActivity skill = start(UserSettingSkillActivity.class, shadowOf(center).getNextStartedActivity());
        assertEquals("高血压、冠心病的诊断与治疗", text(skill.getWindow().getDecorView(), R.id.input));
        type(skill, R.id.input, " ");
        // Input of only a space keeps submit disabled, so whitespace counts as empty.
        assertFalse(skill.findViewById(R.id.submit).isEnabled());
        type(skill, R.id.input, "心力衰竭");
        skill.findViewById(R.id.submit).performClick();
        final Activity skillScreen = skill;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return skillScreen.isFinishing();
            }
        });
        assertEquals("心力衰竭", State.find("doctors", "id", 1).optString("skill"));

        // The toggle is forced on locally, then pause and resume reload the profile. The switch
        // returns to off and the new specialty appears, so both come from the server.
        toggle.setChecked(true);
        controller.pause().resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "心力衰竭".equals(text(center.getWindow().getDecorView(), R.id.doct_skill));
            }
        });
        assertFalse(toggle.isChecked());
    }

    /** Taps the photo, then the dialog's button, and starts the picker it asks for. */
    private static PhotoProxyActivity openPicker(UserCenterActivity center, int button) {
        center.findViewById(R.id.doctor_photo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        // The dialog button closes the dialog and starts the proxy. The intent is read from the
        // application's shadow, not the activity's, and started by hand.
        return start(PhotoProxyActivity.class, shadowOf(app()).getNextStartedActivity());
    }

    /** Waits until the doctor's photo is a new upload, shown from its URL; returns that URL. */
    private static String waitForPhoto(UserCenterActivity center, final String before) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The stored photo field is read again on every call, so the wait ends as soon as
                // the upload has replaced the previous URL.
                return !State.find("doctors", "id", 1).optString("photo").equals(before);
            }
        });
        waitForToast(center.getString(R.string.user_update_photo_success));
        final String url = State.find("doctors", "id", 1).optString("photo");
        // The message shows the URL on failure. It must point at the server's files path and
        // differ from the previous one.
        assertTrue(url, url.startsWith("http://127.0.0.1:8686/files/") && !url.equals(before));
        final NetworkedCacheableImageView photo = (NetworkedCacheableImageView) center.findViewById(R.id.doctor_photo);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends only when the view's drawable is a CacheableBitmapDrawable for
                // exactly this URL. An older photo's drawable keeps it waiting.
                return photo.getDrawable() instanceof CacheableBitmapDrawable
                        && url.equals(((CacheableBitmapDrawable) photo.getDrawable()).getUrl());
            }
        });
        return url;
    }

    @Test
    public void theUserCenterPagerShowsEachPage() {
        // A bare FragmentActivity hosts each page, so the pager's fragments are checked without
        // the user center's own loading.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterPagerAdapter pager = new UserCenterPagerAdapter(host.getSupportFragmentManager());
        for (int i = 0; i < pager.getCount(); i++) {
            // Each page is added under its own tag. executePendingTransactions runs the commit at
            // once, so the page's view exists on the next line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager.getItem(i), "page" + i).commit();
            host.getSupportFragmentManager().executePendingTransactions();
            View page = host.getSupportFragmentManager().findFragmentByTag("page" + i).getView();
            // Each page's first child is a TextView showing the same title the adapter reports for
            // that position.
            assertEquals(pager.getPageTitle(i), ((TextView) ((ViewGroup) page)
                    .getChildAt(0)).getText().toString());
        }
    }
}
