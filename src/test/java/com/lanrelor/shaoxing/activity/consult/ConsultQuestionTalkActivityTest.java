/*
 * Robolectric tests that drive the consultation thread screen against the stub backend and check
 * both what the list shows and what the backend's State tables hold afterwards. Each test starts
 * with open(), which logs in, builds the screen with an "id" and a "from" extra and waits for its
 * first row. Rows are then read through row(), which scrolls a position into view before taking
 * its child view. Asynchronous work such as sends, downloads, recalls and closing is awaited by
 * polling with waitFor. The controller kept in opened is paused by leave() after every test.
 */
package com.lanrelor.shaoxing.activity.consult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import cn.finalteam.galleryfinal.PhotoProxyActivity;

import com.android.camera.CropImageActivity;
import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter;
import com.lanrelor.shaoxing.activity.consult.model.ConsultPatientConsultModel;
import com.lanrelor.shaoxing.activity.patient.PatientRecordActivity;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.ImagesActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.HeaderFooterListAdapter;
import com.lanrelor.shaoxing.utils.AdapterUtils;
import com.lanrelor.shaoxing.utils.MediaUtil;
import com.linearlistview.LinearListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import backend.State;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ConsultQuestionTalkActivityTest extends AppTestCase {

    /**
     * Fixture files that the tests compare against what the screen uploads or downloads; the
     * relative path resolves against the working directory of the test run.
     */
    private static final File SEED = new File("stubs/backend/data/consult");

    /**
     * Set by open() and paused by leave(); it stays null in a test that never reaches open().
     */
    private ActivityController<ConsultQuestionTalkActivity> opened;

    @Test
    public void threadShowsTheQuestionWithItsCasePicturesAndEveryMessageType() throws Exception {
        ConsultQuestionTalkActivity talk = open(101, "2");
        ListView list = talk.listview;
        // Nine rows are expected, the question header and then the seeded messages; the codes are
        // the adapter's view types as these tests read them: 3 a doctor's text, 1 a patient's
        // image, 2 a patient's voice, 8 a recall by the doctor, 7 a recall by the patient.
        int[] types = {0, 0, 3, 1, 2, 8, 7, 0, 0};
        assertEquals(types.length, list.getCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], list.getAdapter().getItemViewType(i));
        }
        View header = row(list, 0);
        assertEquals("刘洋", text(header, R.id.patient_name));
        assertEquals("最近经常头晕，早上量血压160/100，现在吃的降压药需要调整吗？", text(header, R.id.patient_desc));
        // The question carries two case pictures, each a child of the linear list.
        assertEquals(2, ((LinearListView) header.findViewById(R.id.ask_pic)).getChildCount());
        assertEquals("张医生您好，这是我上周的检查单。", text(row(list, 1), R.id.online_ask_text));
        assertEquals("您好，请问现在每天吃什么药？", text(row(list, 2), R.id.online_answer_text));
        // A voice row shows its length in whole seconds.
        assertEquals("3", text(row(list, 4), R.id.online_ask_voice_time));
        assertEquals("你撤回一条信息", text(row(list, 5), R.id.tv_back_success));
        assertEquals("刘洋撤回一条信息", text(row(list, 6), R.id.tv_back_success));
        // Fails unless the image row's networked view ends up holding a cacheable bitmap, that is,
        // the picture was fetched.
        loaded((NetworkedCacheableImageView) row(list, 3).findViewById(R.id.online_ask_image));
    }

    @Test
    public void replyWithTextAndWithAnImageFromTheGalleryOrThroughTheCrop() throws Exception {
        ConsultQuestionTalkActivity talk = open(101, "2");
        type(talk, R.id.talk_edit, "晚上不用吃。");
        talk.findViewById(R.id.talk_send).performClick();
        // Nine seeded rows plus the sent text make ten; the reply must also be the newest
        // consult_messages row.
        rows(talk, 10);
        assertEquals("晚上不用吃。", text(row(talk.listview, 9), R.id.online_answer_text));
        assertEquals("晚上不用吃。", last().optString("content"));

        // The pick result needs a file URI the screen can read, so a fixture image is copied into
        // the app's cache directory.
        File image = new File(talk.getCacheDir(), "picked.png");
        Files.copy(new File(SEED, "case1.png").toPath(), image.toPath());
        talk.findViewById(R.id.add_tool).performClick();
        talk.findViewById(R.id.send_picture).performClick();
        // The gallery opens through a proxy activity; running it with setup() makes it ask the
        // system picker for content.
        PhotoProxyActivity proxy = Robolectric.buildActivity(PhotoProxyActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(proxy).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Answering the picker with the file URI makes the screen send the image, which arrives as
        // an eleventh row.
        shadowOf(proxy).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        rows(talk, 11);
        // Type 4 is a doctor's image; content_type "01" marks an image, and downloading
        // file_address must give back the same bytes.
        assertEquals(4, talk.listview.getAdapter().getItemViewType(10));
        assertEquals("01", last().optString("content_type"));
        assertArrayEquals(Files.readAllBytes(image.toPath()), download(last().optString("file_address")));

        // The crop writes to file:///sdcard/temp.jpg, a device path this host lacks: the shared
        // storage of the test stands in for it.
        Field output = ConsultQuestionTalkActivity.class.getDeclaredField("imageUri");
        // getDeclaredField plus setAccessible lets the test write the field whatever its declared
        // access.
        output.setAccessible(true);
        output.set(talk, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        // Calling onActivityResult directly with CHOOSE_BIG_PICTURE skips the gallery; the screen
        // answers by starting the crop with request code 10.
        talk.onActivityResult(ConsultQuestionTalkActivity.CHOOSE_BIG_PICTURE, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        ShadowActivity.IntentForResult crop = shadowOf(talk).getNextStartedActivityForResult();
        assertEquals(10, crop.requestCode);
        // The crop activity is really run so its own result code is what the screen receives; the
        // result carries no data, so the twelfth row can only come from the file set in imageUri.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(talk).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);
        rows(talk, 12);
        assertEquals(4, talk.listview.getAdapter().getItemViewType(11));
        assertEquals("01", last().optString("content_type"));
    }

    @Test
    public void holdToRecordSendsTheVoiceWithItsSecondsAndAShortOneIsDropped() throws Exception {
        ConsultQuestionTalkActivity talk = open(101, "2");
        // Switches the input bar to the hold-to-talk button.
        talk.findViewById(R.id.add_video).performClick();
        View button = talk.findViewById(R.id.talk_button);
        // Counted before recording so the final check proves that only the long press added a
        // message.
        int messages = State.rows("consult_messages").size();
        // A press of 500 ms of looper time is too short: the screen shows the media_tip_4 tip and
        // keeps no file in RECODE_DIR.
        touch(button, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        touch(button, MotionEvent.ACTION_UP);
        assertEquals(talk.getString(R.string.media_tip_4), text(talk.getWindow().getDecorView(), R.id.recode_tip));
        assertFalse(new File(AppConfig.RECODE_DIR, talk.fileName).exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        touch(button, MotionEvent.ACTION_DOWN);
        // The shadowed recorder writes nothing: a few bytes stand for the recording.
        Files.write(new File(AppConfig.RECODE_DIR, talk.fileName).toPath(), Files.readAllBytes(new File(SEED, "voice1.amr").toPath()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The screen times the press with the wall clock.
        Thread.sleep(1000);
        touch(button, MotionEvent.ACTION_UP);
        // The long press adds exactly one message: view type 5 (a doctor's voice), content_type
        // "02", and content holding the seconds, "3".
        rows(talk, 10);
        assertEquals(messages + 1, State.rows("consult_messages").size());
        assertEquals(5, talk.listview.getAdapter().getItemViewType(9));
        assertEquals("3", text(row(talk.listview, 9), R.id.online_answer_voice_time));
        assertEquals("02", last().optString("content_type"));
        assertEquals("3", last().optString("content"));
    }

    @Test
    public void aVoiceMessageIsDownloadedIntoTheRecordFolderThenPlayed() throws Exception {
        ConsultQuestionTalkActivity talk = open(101, "2");
        // The voice row at position 4; its file_address decides where the screen caches the
        // download.
        String url = ((ConsultPatientConsultModel) talk.listview.getItemAtPosition(4)).file_address;
        // The screen is expected to store the download in recordDir under the encoded URL with an
        // ".amr" suffix.
        final File file = new File(app().recordDir, AdapterUtils.encode(url) + ".amr");
        // ShadowMediaPlayer only plays sources it has media info for; a duration of 3000 ms lets
        // completion fire once 3 s of looper time pass.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of whichever player the screen creates, so its state can be polled.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                player[0] = shadow;
            }
        });
        assertFalse(file.exists());
        row(talk.listview, 4).findViewById(R.id.online_ask_frame).performClick();
        // Passes once the file is downloaded and playback has started.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return player[0] != null && player[0].getState() == ShadowMediaPlayer.State.STARTED;
            }
        });
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), player[0].getDataSource());
        assertArrayEquals(Files.readAllBytes(new File(SEED, "voice1.amr").toPath()), Files.readAllBytes(file.toPath()));
        // Played to the end, the player is let go, and stopping it then does nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        MediaUtil.getInstance().stopPlay();
    }

    @Test
    public void anImageRowOrACasePictureOpensTheImagesAtThatImage() throws Exception {
        ConsultQuestionTalkActivity talk = open(101, "2");
        // URL of the patient's image in row 3, the only picture it should pass on.
        String image = ((ConsultPatientConsultModel) talk.listview.getItemAtPosition(3)).file_address;
        row(talk.listview, 3).findViewById(R.id.online_ask_image).performClick();
        Intent images = shadowOf(talk).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), images.getComponent().getClassName());
        // A single image row opens the viewer with just its own URL at position 0.
        assertArrayEquals(new String[]{image}, images.getStringArrayExtra("urls"));
        assertEquals(0, images.getIntExtra("position", -1));

        ((LinearListView) row(talk.listview, 0).findViewById(R.id.ask_pic)).getChildAt(1).performClick();
        images = shadowOf(talk).getNextStartedActivity();
        assertEquals(2, images.getStringArrayExtra("urls").length);
        assertTrue(images.getStringArrayExtra("urls")[1].endsWith(".png"));
        assertEquals(1, images.getIntExtra("position", -1));
        assertArrayEquals(Files.readAllBytes(new File(SEED, "case2.png").toPath()), download(images.getStringArrayExtra("urls")[1]));
    }

    @Test
    public void copyAMessageAndRecallOnlyOnesOwn() throws Exception {
        final ConsultQuestionTalkActivity talk = open(101, "2");
        // The patient's message at row 1: its popup's recall entry has no click listener, so only
        // the doctor's own messages can be recalled.
        row(talk.listview, 1).findViewById(R.id.online_ask_text).performLongClick();
        assertFalse(popup(talk).findViewById(R.id.tv_back).hasOnClickListeners());

        row(talk.listview, 2).findViewById(R.id.online_answer_text).performLongClick();
        // Copy puts the message text on the system clipboard.
        popup(talk).findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("您好，请问现在每天吃什么药？", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(talk.listview, 2).findViewById(R.id.online_answer_text).performLongClick();
        popup(talk).findViewById(R.id.tv_back).performClick();
        // The list reloads after the recall; it is done once position 8 holds a type 8 notice.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return talk.listview.getAdapter().getItemViewType(8) == 8;
            }
        });
        // The recall sets enable to "2" on message 1002. The list keeps nine rows: the recalled
        // text leaves position 2, the image moves up there as type 1, and the notice takes
        // position 8.
        assertEquals("2", State.find("consult_messages", "id", 1002).optString("enable"));
        assertEquals(9, talk.listview.getCount());
        assertEquals(1, talk.listview.getAdapter().getItemViewType(2));
        assertEquals(8, talk.listview.getAdapter().getItemViewType(8));
        assertEquals("你撤回一条信息", text(row(talk.listview, 8), R.id.tv_back_success));
    }

    @Test
    public void aClosedThreadHidesTheSendBarAndStartsANewConsultation() throws Exception {
        // Thread 104 opened with from "1" is closed: no send bar, a visible submit button and a
        // hidden close button.
        final ConsultQuestionTalkActivity talk = open(104, "1");
        assertEquals(View.GONE, talk.bar.getVisibility());
        assertEquals(View.VISIBLE, talk.submit.getVisibility());
        assertEquals(View.INVISIBLE, talk.header_right_btn.getVisibility());
        // Row 3 is the patient's rating: five stars and a comment.
        View rating = row(talk.listview, 3);
        assertEquals(5f, ((RatingBar) rating.findViewById(R.id.online_ask_ratingbar)).getRating(), 0);
        assertEquals("张医生很耐心,讲得很清楚", text(rating, R.id.online_ask_text));

        // Submitting starts a new consultation for the same patient: a new consult_questions row
        // for patient "501", and the screen resets to a single header row with the send bar shown.
        talk.submit.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return talk.listview.getCount() == 1 && talk.bar.getVisibility() == View.VISIBLE;
            }
        });
        List<JSONObject> questions = State.rows("consult_questions");
        JSONObject asked = questions.get(questions.size() - 1);
        assertEquals("501", asked.optString("patient_id"));
        assertEquals("医生发起的问诊", text(row(talk.listview, 0), R.id.patient_desc));
    }

    @Test
    public void aThreadWithoutAStatusKeepsItsSendBar() throws Exception {
        // With status removed from the seeded question, the screen must still show the send bar;
        // waiting for all nine rows makes sure the thread has loaded before the check.
        State.find("consult_questions", "id", 101).remove("status");
        ConsultQuestionTalkActivity talk = open(101, "2");
        rows(talk, 9);
        assertEquals(View.VISIBLE, talk.bar.getVisibility());
    }

    @Test
    public void closeTheQuestion() throws Exception {
        ConsultQuestionTalkActivity talk = open(101, "2");
        assertEquals("关闭问题", talk.header_right_btn.getText().toString());
        // The close button asks for confirmation; confirming closes the question, shows a toast,
        // finishes the screen and sets the status to "2".
        talk.header_right_btn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForFinish(talk);
        assertEquals("问题已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("2", State.find("consult_questions", "id", 101).optString("status"));
    }

    @Test
    public void aPatientsAvatarShowsTheirPhotoAndOpensTheirRecord() throws Exception {
        ConsultQuestionTalkActivity talk = open(101, "2");
        // Row 4's avatar must load the photo URL that AppConfig decrypts from "patient_photo".
        NetworkedCacheableImageView avatar = (NetworkedCacheableImageView) row(talk.listview, 4).findViewById(R.id.online_ask_ico);
        String photo = AppConfig.getInstance(talk).getDecrypt("patient_photo");
        assertEquals(photo, loaded(avatar).getUrl());
        // A click opens the patient's record, passing the patient's id, id card, treatment card
        // and name as extras.
        avatar.performClick();
        Intent record = shadowOf(talk).getNextStartedActivity();
        assertEquals(PatientRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("501", record.getStringExtra("patientId"));
        assertEquals("330602196805120019", record.getStringExtra("id_card"));
        assertEquals("T20160501", record.getStringExtra("treate_card"));
        assertEquals("刘洋", record.getStringExtra("patient_name"));
    }

    /** Pauses the thread, which leaves the app's event bus as leaving the screen does. */
    @After
    public void leave() {
        // Null in a test that never reached open().
        if (opened != null) {
            opened.pause();
        }
    }

    /**
     * setup() runs create, start and resume. Waiting for one row, the header, means the thread has
     * loaded; tests needing more rows wait again with rows().
     */
    private ConsultQuestionTalkActivity open(long id, String from) throws Exception {
        login("zhangmin", "zm123456");
        opened = Robolectric.buildActivity(ConsultQuestionTalkActivity.class,
                new Intent(app(), ConsultQuestionTalkActivity.class).putExtra("id", id).putExtra("from", from)).setup();
        rows(opened.get(), 1);
        return opened.get();
    }

    /**
     * At least count rows, so a list that has grown past count still passes.
     */
    private static void rows(final ConsultQuestionTalkActivity talk, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return talk.listview.getCount() >= count;
            }
        });
    }

    private static void waitForFinish(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** The list's row at that position, scrolled into view. */
    private static View row(ListView list, int position) {
        // ListView holds views only for visible rows, so the position is selected and laid out
        // first; its child index is the position minus the first visible one, e.g. position 8 with
        // row 3 first visible is child 5.
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static View popup(ConsultQuestionTalkActivity talk) {
        // The list's adapter is the header/footer wrapper; the popup belongs to the wrapped
        // ConsultDetailsAdapter.
        @SuppressWarnings("unchecked")
        ConsultDetailsAdapter adapter = ((HeaderFooterListAdapter<ConsultDetailsAdapter>) talk.listview.getAdapter()).getWrappedAdapter();
        return adapter.getPopWindow().getContentView();
    }

    /**
     * Waits until the view holds a CacheableBitmapDrawable, which shows the network load has
     * completed.
     */
    private static CacheableBitmapDrawable loaded(final NetworkedCacheableImageView view) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getDrawable() instanceof CacheableBitmapDrawable;
            }
        });
        return (CacheableBitmapDrawable) view.getDrawable();
    }

    private static void touch(View view, int action) {
        // Down time and event time are the same instant; (10, 10) lies inside the button, and meta
        // state 0 means no modifier keys.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /**
     * The newest consult_messages row, which is what the screen sent last.
     */
    private static JSONObject last() {
        List<JSONObject> messages = State.rows("consult_messages");
        return messages.get(messages.size() - 1);
    }

    /**
     * Reads the whole body of the URL; the finally closes the stream even when reading fails.
     */
    private static byte[] download(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }
}
