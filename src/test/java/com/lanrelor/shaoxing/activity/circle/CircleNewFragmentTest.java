/*
 * Tests the circle's messages tab and the friend-request screen it opens. The tab's list puts a
 * friend-request summary row above the conversations. Each screen test opens the tab through
 * openCircle and reads rows with the shared row helper. It compares the screen with the backend
 * rows in State and with the local CircleTalkingDB and CircleNewsDB stores, which are queried by
 * the login's name. The last test calls those stores' static methods directly, without any screen.
 */
package com.lanrelor.shaoxing.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.shaoxing.db.CircleNewsDB;
import com.lanrelor.shaoxing.db.CircleTalkingDB;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.Callable;

import backend.State;

/**
 * The messages tab: conversations and the friend-request row, deleting a conversation, and
 * accepting a friend request.
 */
public class CircleNewFragmentTest extends CircleTestCase {

    @Test
    public void conversationsNewestFirstWithUnreadAndFriendRequests() throws Exception {
        CircleActivity activity = openCircle("wangfang", "wf123456");
        ListView list = news();
        // There are three rows: the request summary first, then the conversations, newest first.
        assertEquals(3, list.getCount());
        assertEquals("您有1条新请求", text(row(list, 0), R.id.content));
        assertEquals("李华", text(row(list, 1), R.id.title));
        assertEquals("王医生您好，我是儿科李华，想加您为好友。", text(row(list, 1), R.id.content));
        // A conversation row shows the last message and its time. A picture message is shown by a
        // placeholder text instead of its content.
        assertEquals("2024-03-04 10:20:00", text(row(list, 1), R.id.date));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.image).getVisibility());
        assertEquals("张敏", text(row(list, 2), R.id.title));
        assertEquals("[图片]", text(row(list, 2), R.id.content));
        // Loading the tab also stores both conversations locally for this login.
        assertEquals(2, CircleTalkingDB.queryAll(app(), "王芳").size());

        list.performItemClick(null, 2, 0);
        Intent talk = waitForStarted(activity);
        assertEquals(CircleTalkActivity.class.getName(), talk.getComponent().getClassName());
        // Tapping a conversation passes the other doctor's id as target, together with their name.
        assertEquals(1L, talk.getLongExtra("target", 0));
        assertEquals("张敏", talk.getStringExtra("name"));
    }

    @Test
    public void longPressDeletesTheConversation() throws Exception {
        openCircle("zhangmin", "zm123456");
        ListView list = news();
        assertEquals("李华", text(row(list, 2), R.id.title));
        assertEquals("[语音]", text(row(list, 2), R.id.content));
        // The long-click listener is called directly, with no view, to bring up the confirmation
        // alert.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // Confirming removes the row on screen, its local copy and backend conversation 1. The
        // conversation with doctor 3 stays.
        assertEquals(2, list.getCount());
        assertEquals("王芳", text(row(list, 1), R.id.title));
        List<CircleTalkingDB> stored = CircleTalkingDB.queryAll(app(), "张敏");
        assertEquals(1, stored.size());
        assertEquals(3L, stored.get(0).accept_id);
        assertNull(State.find("conversations", "id", 1));
    }

    @Test
    public void acceptingARequestMakesBothFriends() throws Exception {
        // Gives the requester's backend record a photo URL before the tab loads, so the request
        // row can be checked to carry it.
        State.find("doctors", "id", 2).put("photo", "http://127.0.0.1:8686/files/lihua.png");
        CircleActivity activity = openCircle("wangfang", "wf123456");
        news().performItemClick(null, 0, 0);
        final CircleNewFriendsActivity requests = start(CircleNewFriendsActivity.class, waitForStarted(activity));
        final ListView list = (ListView) requests.findViewById(R.id.list_view);
        // Of the two requests, the second one is already accepted.
        assertEquals(2, list.getCount());
        assertEquals("已同意", text(row(list, 1), R.id.add_friend));
        assertEquals("李华", text(row(list, 0), R.id.friend_name));
        assertEquals("同意", text(row(list, 0), R.id.add_friend));
        // A row reused from the accepted request gets its button border back.
        assertNotNull(list.getAdapter().getView(0, row(list, 1), list).findViewById(R.id.add_friend).getBackground());
        assertEquals("http://127.0.0.1:8686/files/lihua.png", ((CircleNewsDB) list.getItemAtPosition(0)).photo);

        // Accepting turns the row's button to accepted. After that, the local request, backend
        // request 3 and doctor 3's friendships are all updated.
        row(list, 0).findViewById(R.id.add_friend).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已同意".equals(text(row(list, 0), R.id.add_friend));
            }
        });
        assertEquals("1", CircleNewsDB.queryAll(app(), "王芳").get(0).is_friend);
        assertEquals("1", State.find("friend_requests", "id", 3).optString("status"));
        assertTrue(State.filter("friendships", "doctor_id", 3).toString().contains("\"friend_id\":2"));
    }

    @Test
    public void storedMessagesAndRequestsAreReadAndDeletedByTheirOwnKeys() throws Exception {
        // Stores two read messages of content types 1 and 2. The read update reports both rows,
        // after which none is unread. Deleting by type 2 removes one row and leaves type 1.
        for (String type : new String[]{"1", "2"}) {
            CircleTalkingDB message = new CircleTalkingDB();
            message.accept_id = 2;
            message.content_type = type;
            message.is_read = "1";
            message.login_name = "张敏";
            CircleTalkingDB.add(app(), message);
        }
        assertEquals(2, CircleTalkingDB.UpdateSystemNewsByRead(app(), 0, "张敏"));
        assertTrue(CircleTalkingDB.queryAllByUnRead(app(), "张敏").isEmpty());
        assertEquals(1, CircleTalkingDB.DeleteNewsByType(app(), "2", "张敏"));
        assertEquals("1", CircleTalkingDB.queryAll(app(), "张敏").get(0).content_type);

        CircleNewsDB request = new CircleNewsDB();
        request.id = 2;
        request.login_name = "张敏";
        CircleNewsDB.add(app(), request);
        // The request is deleted by the row id the local store gave it, not by its request id 2.
        long row = CircleNewsDB.queryAll(app(), "张敏").get(0)._id;
        assertEquals(1, CircleNewsDB.DeleteNewsByTarget(app(), row, "张敏"));
    }
}
