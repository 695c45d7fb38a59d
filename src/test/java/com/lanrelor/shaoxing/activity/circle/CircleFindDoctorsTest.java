/*
 * Drives the circle's doctor-finding screens with Robolectric against the backend State: the
 * department list, one department's colleagues, the name search and the two invitation dialogs.
 * Each screen is started from the intent the previous one launched. Lists are polled with waitFor
 * until they hold the expected number of rows. Results are checked on the rows' views and in the
 * backend rows that State holds. The list and waitForRows helpers find each screen's list by the
 * shared list_view id.
 */
package com.lanrelor.shaoxing.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.shaoxing.pt.doctor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.State;

/**
 * Finding doctors by department and by name: adding a registered one, inviting an unregistered
 * one by SMS.
 */
public class CircleFindDoctorsTest extends CircleTestCase {

    @Test
    public void departmentColleaguesShowTheirStateAndInvite() throws Exception {
        CircleActivity activity = openCircle("wangfang", "wf123456");
        activity.findViewById(R.id.header_right_small).performClick();
        // The header button shows a popup menu, and its in-hospital entry opens the department
        // list.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.circle_friends_in_hospital).performClick();
        CircleInHospitalDeptActivity depts = start(CircleInHospitalDeptActivity.class, waitForStarted(activity));
        ListView list = waitForRows(depts, 3);
        assertEquals("心血管内科", text(row(list, 0), R.id.text));
        list.performItemClick(null, 0, 0);
        Intent next = waitForStarted(depts);
        // Tapping a department passes type 1 to the colleagues screen.
        assertEquals(1, next.getIntExtra("type", 0));
        CircleInJobActivity job = start(CircleInJobActivity.class, next);
        list = waitForRows(job, 2);
        View unregistered = row(list, 0);
        assertEquals("刘伟", text(unregistered, R.id.friend_name));
        // The first colleague is unregistered, so the row hides its add button; the second is
        // already a friend, so the button reads as added.
        assertEquals(View.GONE, unregistered.findViewById(R.id.add_friend).getVisibility());
        assertEquals("张敏", text(row(list, 1), R.id.friend_name));
        assertEquals("已添加", text(row(list, 1), R.id.add_friend));

        // Inviting opens the SMS dialog addressed to the colleague's phone. Sending it stores an
        // invitation row for doctor 101 that carries the logged-in doctor's invitation text.
        unregistered.findViewById(R.id.invite_friend).performClick();
        Dialog sms = ShadowDialog.getLatestDialog();
        assertEquals("发送至:13805750101", text(sms.getWindow().getDecorView(), R.id.phone));
        sms.findViewById(R.id.msm_send).performClick();
        waitForToast("请求邀请注册成功！");
        JSONObject invitation = State.find("invitations", "doctor_id", 101);
        assertEquals("我是王芳医生，邀请您注册使用医生端，一起交流病例。", invitation.optString("content"));

        // The details of an unregistered colleague hide both the add button and the message
        // button.
        list.performItemClick(null, 0, 0);
        CircleFriendDetailsActivity details = start(CircleFriendDetailsActivity.class, waitForStarted(job));
        assertEquals(View.GONE, details.findViewById(R.id.circle_friends_details_add_friend).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.circle_friends_details_send_message).getVisibility());
    }

    @Test
    public void searchByNameAddsInvitesAndFindsNothing() throws Exception {
        login("wangfang", "wf123456");
        // The search screen takes its first query from the text extra.
        final CircleSearchActivity search = start(CircleSearchActivity.class, new Intent().putExtra("text", "李华"));
        ListView list = waitForRows(search, 1);
        assertEquals("添加", text(row(list, 0), R.id.add_friend));
        row(list, 0).findViewById(R.id.add_friend).performClick();
        waitForToast("请求添加好友成功！");
        JSONObject asked = State.find("friend_requests", "id", 4);
        // Packs from_id, to_id and status of the new request (id 4) into one string, so a single
        // assertion checks all three.
        assertEquals("3>2:2", asked.optLong("from_id") + ">" + asked.optLong("to_id") + ":" + asked.optString("status"));

        type(search, R.id.search_edit, "周");
        search.findViewById(R.id.search_button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll reads the first row afresh through the adapter, so it passes only once
                // the second search's result has replaced the first.
                return "周静".equals(text(row(list(search), 0), R.id.friend_name));
            }
        });
        row(list(search), 0).findViewById(R.id.invite_friend).performClick();
        // From the search results, inviting asks for confirmation in an alert dialog instead of
        // the SMS dialog, and the positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("请求邀请注册成功！");
        assertEquals("13805750102", State.find("invitations", "doctor_id", 102).optString("phone"));

        type(search, R.id.search_edit, "不存在");
        search.findViewById(R.id.search_button).performClick();
        // The emptied list lays out again without complaint.
        waitForRows(search, 0).layout(0, 0, 480, 800);
        // A name of only a space is refused with a prompt toast, which is read straight after the
        // click without polling.
        type(search, R.id.search_edit, " ");
        search.findViewById(R.id.search_button).performClick();
        assertEquals("请输入医生姓名", ShadowToast.getTextOfLatestToast());
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.list_view);
    }

    /**
     * Polls until the list has an adapter holding exactly rows items, then returns the list. The
     * adapter is null before the first load, so it is checked first. With rows 0, this waits for
     * an emptied result.
     */
    private static ListView waitForRows(final Activity activity, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(activity).getAdapter() != null && list(activity).getAdapter().getCount() == rows;
            }
        });
        return list(activity);
    }
}
