/*
 * Exercises the chat screen with one friend against the backend State. The first test opens a chat
 * from the messages tab, pages back through its history by scrolling to the top, and feeds in a
 * new message with a push broadcast. After closing the chat it checks the messages tab again. The
 * second test starts a chat directly and sends a text, a picture picked through the gallery
 * library's proxy activity, and a voice recording driven by touches on the talk button, then
 * checks what the backend stored. Both tests poll the message list's adapter count through
 * waitForRows.
 */
package com.lanrelor.shaoxing.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.shaoxing.activity.circle.model.CircleDetailsTalkingModel;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.State;
import cn.finalteam.galleryfinal.PhotoProxyActivity;

/**
 * The chat with a friend: its history by pages, reading it, a push while it is open, and sending
 * text, image and voice.
 */
public class CircleTalkActivityTest extends CircleTestCase {

    @Test
    public void openingTheChatReadsItPagesBackAndReloadsOnPush() throws Exception {
        CircleActivity activity = openCircle("zhangmin", "zm123456");
        news().performItemClick(null, 2, 0);
        Intent intent = waitForStarted(activity);
        // The circle screen is paused while the chat runs under its own controller, so each can be
        // moved through its lifecycle. The circle is resumed once the chat is destroyed.
        circle.pause();
        ActivityController<CircleTalkActivity> controller = Robolectric.buildActivity(CircleTalkActivity.class, intent).setup();
        final CircleTalkActivity talk = controller.get();
        // The first page holds 20 messages. Scrolling to the top loads two older ones, making 22.
        waitForRows(talk, 20);
        assertEquals("让家长带上之前的检查单。", text(row(messages(talk), 18), R.id.online_ask_text));

        messages(talk).setSelection(0);
        waitForRows(talk, 22);
        assertEquals("李医生，您好！", text(row(messages(talk), 0), R.id.online_answer_text));

        // The message is put in the backend before the push broadcast arrives, so the reload that
        // follows can find it as the last row.
        State.rows("circle_messages").add(new JSONObject().put("id", 27).put("send_id", 2).put("accept_id", 1)
                .put("content_type", "1").put("content", "检查单收到了。").put("create_time", "2024-03-05 09:00:00").put("is_read", "0"));
        app().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).putExtra("content", "检查单收到了。")
                .putExtra("custom_content", "{\"tmp3\":\"01\",\"msg_type\":\"1\",\"target_id\":2,\"tmp1\":\"李华\"}"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = messages(talk);
                return "检查单收到了。".equals(((CircleDetailsTalkingModel) list.getItemAtPosition(list.getCount() - 1)).content);
            }
        });

        // After the chat closes and the circle resumes, row 2's image marker turns invisible,
        // while row 1 keeps its marker.
        controller.pause().stop().destroy();
        circle.resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(news(), 2).findViewById(R.id.image).getVisibility() == View.INVISIBLE;
            }
        });
        assertEquals("李华", text(row(news(), 2), R.id.title));
        assertEquals(View.VISIBLE, row(news(), 1).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void sendsTextImageAndVoice() throws Exception {
        login("zhangmin", "zm123456");
        final CircleTalkActivity talk = start(CircleTalkActivity.class,
                new Intent().putExtra("target", 3L).putExtra("name", "王芳"));
        // Three messages with doctor 3 exist before anything is sent.
        waitForRows(talk, 3);

        type(talk, R.id.talk_edit, "血糖记录我看过了。");
        talk.findViewById(R.id.talk_send).performClick();
        waitForRows(talk, 4);
        assertEquals("血糖记录我看过了。", text(row(messages(talk), 3), R.id.online_answer_text));

        File picture = new File(talk.getCacheDir(), "echo.png");
        // A copy of the fixture image in the cache folder is the file the picker hands back.
        Files.write(picture.toPath(), Files.readAllBytes(new File("stubs/backend/data/circle/image1.png").toPath()));
        talk.findViewById(R.id.send_picture).performClick();
        // The picture button starts the gallery library's proxy activity. The activity is set up
        // here, and its own request for a result is answered with RESULT_OK and the file's URI.
        Activity proxy = Robolectric.buildActivity(PhotoProxyActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        shadowOf(proxy).receiveResult(shadowOf(proxy).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        waitForRows(talk, 5);

        talk.findViewById(R.id.add_video).performClick();
        View button = talk.findViewById(R.id.talk_button);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The press starts a recording named by talk.fileName under AppConfig.RECODE_DIR, and a
        // short file is written at that path so there is something to send.
        Files.write(new File(AppConfig.RECODE_DIR, talk.fileName).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 0x3c});
        // Two seconds of looper time and one real second pass before the release, so the recording
        // is long enough; its stored length is 2.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Thread.sleep(1000);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        waitForRows(talk, 6);

        // An immediate press and release gets the too-short tip and adds no message, so the total
        // stays 29.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("录音时间太短", text(talk.getWindow().getDecorView(), R.id.recode_tip));

        List<JSONObject> all = State.rows("circle_messages");
        // The backend already held 26 messages, so the three sent ones sit at 26, 27 and 28 in
        // order: text of type 1, picture of type 2 and voice of type 3.
        assertEquals(29, all.size());
        assertEquals("1:血糖记录我看过了。", all.get(26).optString("content_type") + ":" + all.get(26).optString("content"));
        JSONObject image = all.get(27);
        assertEquals("2", image.optString("content_type"));
        // The stored picture URL serves exactly as many bytes as the picked file has.
        assertEquals(picture.length(), new URL(image.optString("content")).openConnection().getContentLengthLong());
        JSONObject voice = all.get(28);
        assertEquals("3:2", voice.optString("content_type") + ":" + voice.optString("voice_time"));
        assertTrue(voice.optString("content").endsWith(".amr"));
    }

    private static ListView messages(Activity talk) {
        return (ListView) talk.findViewById(R.id.list_view);
    }

    private static void waitForRows(final Activity talk, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the chat list's adapter exists and holds exactly rows items. Unlike
                // the find-doctors version, this returns nothing.
                return messages(talk).getAdapter() != null && messages(talk).getAdapter().getCount() == rows;
            }
        });
    }
}
