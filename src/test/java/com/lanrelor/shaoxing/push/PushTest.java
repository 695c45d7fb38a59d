/*
 * Each test sends a push as a broadcast carrying a title, content and a custom_content JSON, lets
 * the main looper run so the receiver handles it, and then reads the notifications Robolectric
 * recorded. A notification's tap is recovered from the intent saved in its PendingIntent, and it
 * is often fed back into HomeActivity to see which screen opens. The custom fields tmp3 and
 * msg_type choose the notification text and the tap's extras, while sound picks the notification
 * defaults. One test keeps a consult thread open to check that a push for it refreshes the thread
 * instead of notifying.
 */
package com.lanrelor.shaoxing.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.activity.circle.CircleActivity;
import com.lanrelor.shaoxing.activity.circle.CircleTalkActivity;
import com.lanrelor.shaoxing.activity.consult.ConsultActivity;
import com.lanrelor.shaoxing.activity.consult.ConsultQuestionTalkActivity;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

import backend.State;

/**
 * A push from the push stand-in's broadcast reaches MessageReceiver and becomes a notification
 * whose tap lands on its screen.
 */
public class PushTest extends AppTestCase {

    /**
     * Clears every notification first, so the returned list holds only this push, which is sent as
     * coming from target 2.
     */
    private static List<Notification> push(String tmp3, String msgType, String content, String sound) throws Exception {
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        return push(2, "李华", tmp3, msgType, content, sound);
    }

    /** Sends the push on top of the notifications already shown, and returns them all. */
    private static List<Notification> push(long target, String name, String tmp3, String msgType, String content,
            String sound) throws Exception {
        // Builds the custom JSON: target_id, type 1, msg_type, tmp1 carrying the sender name, tmp3
        // and sound. The assertions below show that tmp3 01 leads to the circle chat and 03 to
        // consult, while msg_type 2 and 3 become picture and voice placeholders.
        JSONObject custom = new JSONObject().put("target_id", target).put("type", 1).put("msg_type", msgType)
                .put("tmp1", name).put("tmp3", tmp3).put("sound", sound);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        app().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).putExtra("title", "新消息")
                .putExtra("content", content).putExtra("custom_content", custom.toString()));
        // The broadcast is delivered on the main looper, and idling it runs the receiver before
        // the notifications are read.
        ShadowLooper.idleMainLooper();
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * The tap is the notification's contentIntent; the intent saved in that PendingIntent is what
     * would be launched.
     */
    private static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aChatPushBecomesANotificationThatOpensTheChat() throws Exception {
        List<Notification> shown = push("01", "1", "下午的会诊改到三点", "default");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("新消息", shadowOf(notification).getContentTitle());
        assertEquals("下午的会诊改到三点", shadowOf(notification).getContentText());
        // A sound of default gives both default sound and vibration, while an empty sound leaves
        // defaults at 0, as the picture test checks.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, notification.defaults);
        Intent tap = tap(notification);
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());

        HomeActivity home = start(HomeActivity.class, tap);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(CircleTalkActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2L, chat.getLongExtra("target", 0));
        assertEquals("李华", chat.getStringExtra("name"));

        // A second doctor's chat: each notification's tap keeps its own chat.
        shown = push(3, "王芳", "01", "1", "收到", "");
        assertEquals(2, shown.size());
        for (Notification each : shown) {
            boolean first = "下午的会诊改到三点".equals(shadowOf(each).getContentText());
            // Each notification is told apart by its text, and each tap must keep its own target:
            // 2 for the first text and 3 for the other.
            assertEquals(first ? 2L : 3L, tap(each).getLongExtra("target", 0));
        }
    }

    @Test
    public void pushesReadAsTheirTypeAndSoundSays() throws Exception {
        // A picture push with empty content still notifies, using a picture title and placeholder
        // text in place of the content.
        List<Notification> shown = push("03", "2", "", "");
        assertEquals("新的图片消息", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("图片", shadowOf(shown.get(0)).getContentText());
        assertEquals(0, shown.get(0).defaults);
        // The consult source gives the tap type 3, which HomeActivity routes on.
        assertEquals(3, tap(shown.get(0)).getIntExtra("type", 0));
        // Picture pushes carry no target, so their taps open the section.
        assertEquals(ConsultActivity.class.getName(), landing(tap(shown.get(0))));
        // The same picture push from the chat source opens the circle section instead.
        assertEquals(CircleActivity.class.getName(), landing(tap(push("01", "2", "", "").get(0))));

        // Unlike pictures, voice pushes keep the sender, so the tap opens the chat with target 2
        // and the name.
        shown = push("01", "3", "", "default");
        assertEquals("语音", shadowOf(shown.get(0)).getContentText());
        assertEquals(CircleTalkActivity.class.getName(), landing(tap(shown.get(0))));
        assertEquals(2L, tap(shown.get(0)).getLongExtra("target", 0));
        assertEquals("李华", tap(shown.get(0)).getStringExtra("name"));

        shown = push("02", "1", "张敏请求添加您为好友", "");
        // A tmp3 of 02 gives type 1 in the tap.
        assertEquals(1, tap(shown.get(0)).getIntExtra("type", 0));

        // A consult text push keeps target and name, so HomeActivity can open that thread.
        shown = push("03", "1", "医生您好", "");
        Intent consult = tap(shown.get(0));
        assertEquals(3, consult.getIntExtra("type", 0));
        assertEquals(2L, consult.getLongExtra("target", 0));
        assertEquals("李华", consult.getStringExtra("name"));
    }

    @Test
    public void aPushForTheOpenThreadReloadsItInPlace() throws Exception {
        // Login is needed so the thread loads its nine messages from the backend.
        login("zhangmin", "zm123456");
        ActivityController<ConsultQuestionTalkActivity> controller = Robolectric.buildActivity(
                ConsultQuestionTalkActivity.class, new Intent().putExtra("id", 101L).putExtra("from", "2")).setup();
        final ConsultQuestionTalkActivity talk = controller.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) talk.findViewById(R.id.list_view)).getCount() == 9;
            }
        });
        // A tenth message is added straight into backend state before the push, so the reload the
        // push triggers has something new to fetch.
        State.rows("consult_messages").add(new JSONObject().put("id", 1100).put("question_id", 101)
                .put("speaker_type", "2").put("content_type", "00").put("content", "好的，谢谢医生")
                .put("question_type", "1").put("enable", "1").put("is_read", "0").put("create_time", "2016-03-02 08:00"));
        // This push names thread 101, the one open: the thread refreshes to ten rows, and no
        // notification is posted.
        JSONObject custom = new JSONObject().put("target_id", 101).put("msg_type", "1").put("tmp3", "03");
        app().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).putExtra("content", "好的，谢谢医生")
                .putExtra("custom_content", custom.toString()));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) talk.findViewById(R.id.list_view)).getCount() == 10;
            }
        });
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // A picture for another thread is not this one's: it shows as a notification.
        assertEquals(1, push(102, "王芳", "03", "2", "", "").size());

        // With the thread left in the background, the next push shows as a notification.
        controller.pause();
        // Once paused, the thread no longer takes the push, so the same push for 101 becomes a
        // second notification beside the picture one.
        app().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).putExtra("content", "还有一个问题")
                .putExtra("custom_content", custom.toString()));
        ShadowLooper.idleMainLooper();
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }

    /** The screen that HomeActivity opens for the tapped intent. */
    private static String landing(Intent tap) {
        HomeActivity home = start(HomeActivity.class, tap);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aTextPushWithoutContentShowsNothing() throws Exception {
        // A text push with empty content posts nothing, unlike a picture push with empty content.
        assertTrue(push("01", "1", "", "default").isEmpty());
    }
}
