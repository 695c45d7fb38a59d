/*
 * Checks the circle's friends tab: its sticky letter headers, the side letter index that moves the
 * selection, the friends stored per login name in the local database, and the details screen
 * reached by tapping a friend. The details test takes the dial intent and the chat intent in the
 * order they were started. It then deletes the friend and waits for the screen to finish before
 * comparing the backend State with the local stores. touchLetter turns an index row into a touch
 * point on the letter bar.
 */
package com.lanrelor.shaoxing.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.lanrelor.shaoxing.activity.circle.adapter.ListItemCircleFriendsAdapter;
import com.lanrelor.shaoxing.db.CircleFriendsDB;
import com.lanrelor.shaoxing.db.CircleTalkingDB;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import backend.State;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The friends tab with its letter index and local store, and a friend's details: call, message,
 * delete.
 */
public class CircleFriendsTest extends CircleTestCase {

    @Test
    public void friendsGroupedByLetterAndStored() throws Exception {
        CircleActivity activity = openCircle("zhangmin", "zm123456");
        StickyListHeadersListView list = friends();
        // Rows and headers are built straight from the adapter with no view to reuse, so they can
        // be read without layout.
        ListItemCircleFriendsAdapter adapter = (ListItemCircleFriendsAdapter) list.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("李华", text(adapter.getView(0, null, list), R.id.friend_name));
        assertEquals("L", text(adapter.getHeaderView(0, null, list), R.id.list_title));
        assertEquals("王芳", text(adapter.getView(1, null, list), R.id.friend_name));
        assertEquals("W", text(adapter.getHeaderView(1, null, list), R.id.list_title));

        // W scrolls to its section, A (no section) leaves the list, and L scrolls back to row 0.
        View letters = activity.findViewById(R.id.letterlistview);
        touchLetter(letters, 23);
        assertEquals(1, list.getWrappedList().getSelectedItemPosition());
        touchLetter(letters, 1);
        assertEquals(1, list.getWrappedList().getSelectedItemPosition());
        touchLetter(letters, 12);
        assertEquals(0, list.getWrappedList().getSelectedItemPosition());

        // The local store is keyed by the login's name: two friends are stored for this login, and
        // another login's name finds none.
        List<CircleFriendsDB> stored = CircleFriendsDB.queryAll(app(), "张敏");
        assertEquals(2, stored.size());
        assertEquals("13805750003", stored.get(1).phone);
        assertTrue(CircleFriendsDB.queryAll(app(), "王芳").isEmpty());

        // The sticky list wraps a plain ListView, which takes the item click. The friend record
        // travels to the details screen as the model parcelable extra.
        list.getWrappedList().performItemClick(null, 1, 0);
        Intent details = waitForStarted(activity);
        assertEquals(CircleFriendDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("王芳", ((CircleFriendsDB) details.getParcelableExtra("model")).real_name);
    }

    /** Touches the index at that row of its 27 letters, # first. */
    private static void touchLetter(View letters, int row) {
        // Presses at the middle of that row's slot. With a 270-pixel bar, row 23 gives y = 270 ×
        // 23.5 / 27 = 235. Counting # as 0, row 1 is A, row 12 is L and row 23 is W.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * (row + 0.5f) / 27, 0));
    }

    @Test
    public void detailsCallMessageAndDeleteTheFriend() throws Exception {
        CircleActivity activity = openCircle("zhangmin", "zm123456");
        friends().getWrappedList().performItemClick(null, 1, 0);
        final CircleFriendDetailsActivity details = start(CircleFriendDetailsActivity.class, waitForStarted(activity));
        View root = details.getWindow().getDecorView();
        assertEquals("王芳", text(root, R.id.circle_details_name));
        assertEquals("13805750003", text(root, R.id.circle_details_phone));
        assertEquals(View.GONE, details.findViewById(R.id.circle_friends_details_add_friend).getVisibility());

        details.findViewById(R.id.circle_friends_details_call).performClick();
        // getNextStartedActivity hands back started intents in order, so the dial intent comes
        // before the chat intent.
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13805750003", call.getDataString());
        details.findViewById(R.id.circle_friends_details_send_message).performClick();
        Intent talk = shadowOf(details).getNextStartedActivity();
        assertEquals(CircleTalkActivity.class.getName(), talk.getComponent().getClassName());
        // The chat is opened with the friend's doctor id, 3, as target.
        assertEquals(3L, talk.getLongExtra("target", 0));

        details.findViewById(R.id.header_right_small).performClick();
        // The header button opens a menu dialog whose delete entry removes the friend. Deletion
        // ends by finishing the details screen, which is what the poll waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return details.isFinishing();
            }
        });
        // Afterwards, doctor 1's backend friendships lack friend 3, one friend is left locally,
        // and only the conversation with doctor 2 remains stored.
        assertFalse(State.filter("friendships", "doctor_id", 1).toString().contains("\"friend_id\":3"));
        assertEquals(1, CircleFriendsDB.queryAll(app(), "张敏").size());
        List<CircleTalkingDB> talks = CircleTalkingDB.queryAll(app(), "张敏");
        assertEquals(1, talks.size());
        assertEquals(2L, talks.get(0).accept_id);
    }
}
