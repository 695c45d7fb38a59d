/*
 * Robolectric tests of the patient section reached from the home screen: the reservations tab with
 * its date headers, the history search and its paged results, the signed-patients tab with its
 * name filter, and the teams tab with create, rename, delete and member listing. Most tests log in
 * and open the section through openPatients, then drive it with clicks, dialogs and raw touch
 * events. They check both the lists shown and the backend State tables the screens change. Tabs
 * that rebuild their list are awaited with waitForList, given the list from before so the stale
 * one does not match.
 */
package com.lanrelor.shaoxing.activity.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.activity.patient.model.PatientModel;
import com.lanrelor.shaoxing.activity.patient.model.SignPatientModel;
import com.lanrelor.shaoxing.activity.patient.model.TeamModel;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;

import backend.Api;
import backend.ApiException;
import backend.PatientApi;
import backend.Request;
import backend.State;
import backend.StubServer;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The patient section opened from the main screen: reservations, history search, signed patients
 * and teams.
 */
public class PatientActivityTest extends AppTestCase {

    @Test
    public void reservationsTabGroupsTodaysAndComingOnesByDate() throws Exception {
        PatientActivity patients = openPatients("zhangmin", "zm123456");
        final StickyListHeadersListView list = (StickyListHeadersListView) patients.findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The sticky list fills asynchronously; this waits for its first rows.
                return list.getAdapter().getCount() > 0;
            }
        });
        ListView rows = list.getWrappedList();
        assertEquals(4, rows.getAdapter().getCount());
        // One header per date: today (two rows), tomorrow, the day after.
        String[] headers = new String[4];
        for (int i = 0; i < 4; i++) {
            // Each row is built fresh and searched for list_title; a row without it has no header,
            // recorded as null.
            View header = rows.getAdapter().getView(i, null, rows).findViewById(R.id.list_title);
            headers[i] = header == null ? null : ((TextView) header).getText().toString();
        }
        // Only the first row of each date has a header: offset 0 at row 0 (row 1 is that day's
        // second reservation), then offsets 1 and 2.
        assertEquals(PatientApi.date(0), headers[0]);
        assertNull(headers[1]);
        assertEquals(PatientApi.date(1), headers[2]);
        assertEquals(PatientApi.date(2), headers[3]);
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals("李秀英", text(second, R.id.name));
        assertEquals("14:00~14:30", text(second, R.id.time));

        // Clicking a reservation opens that patient's record with the id card and treatment card
        // as extras.
        rows.performItemClick(second, 1, 1);
        Intent record = shadowOf(patients).getNextStartedActivity();
        assertEquals(PatientRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("330602197907080026", record.getStringExtra("id_card"));
        assertEquals("T20160601", record.getStringExtra("treate_card"));
    }

    @Test
    public void historySearchesPastReservationsByNameDateAndTimeAndOpensTheRecord() throws Exception {
        PatientActivity patients = openPatients("zhangmin", "zm123456");
        // On the reservations tab the header button opens the history search.
        patients.findViewById(R.id.header_right_btn).performClick();
        PatientHistoryActivity history = start(PatientHistoryActivity.class, shadowOf(patients).getNextStartedActivity());
        type(history, R.id.patient_name, "李");
        history.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        // Picks the day three days back through the dialog, as a user would, and confirms it.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's result reach the screen before the next clicks.
        ShadowLooper.idleMainLooper();
        history.findViewById(R.id.time_am).performClick();
        history.findViewById(R.id.search).performClick();

        Intent search = shadowOf(history).getNextStartedActivity();
        // The search screen passes the chosen date and the morning slot "上午" on to the results
        // screen.
        assertEquals(PatientApi.date(-3), search.getStringExtra("date"));
        assertEquals("上午", search.getStringExtra("time"));
        PatientHistoryResultActivity result = start(PatientHistoryResultActivity.class, search);
        final ListView list = (ListView) result.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getVisibility() == View.VISIBLE;
            }
        });
        // Only the past morning reservation of 李秀英 that day (not today's, not 王小明's).
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李秀英", text(row, R.id.name));
        assertEquals(PatientApi.date(-3), text(row, R.id.time));
        // A result row also opens the record, with the patient's name and id card.
        list.performItemClick(row, 0, 0);
        Intent record = shadowOf(result).getNextStartedActivity();
        assertEquals(PatientRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("李秀英", record.getStringExtra("patient_name"));
        assertEquals("330602197907080026", record.getStringExtra("id_card"));
    }

    @Test
    public void aFailedNextPageOfTheHistoryShowsTheRowsAgain() throws Exception {
        login("zhangmin", "zm123456");
        // Twenty more morning reservations three days back for patient "601", so the results need
        // a further page.
        for (int i = 0; i < 20; i++) {
            State.rows("patient_reservations").add(new JSONObject().put("id", 100 + i).put("doctor_id", 1)
                    .put("patient_id", "601").put("day", -3).put("time_desc", "上午")
                    .put("start_time", "10:00").put("end_time", "10:30"));
        }
        PatientHistoryResultActivity result = start(PatientHistoryResultActivity.class, new Intent()
                .putExtra("name", "李").putExtra("date", PatientApi.date(-3)).putExtra("time", "上午"));
        final ListView list = (ListView) result.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getCount includes footers, so more than 20 items means the first page and its
                // footer are in place.
                return list.getVisibility() == View.VISIBLE && list.getCount() > 20;
            }
        });
        // The next page fails once; the rows show again and the retry brings the last one.
        StubServer.register("api.sxpt.history.doctor.reserve.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) {
                // Re-registering the standard handlers before throwing limits the failure to this
                // one request; the retry then gets the normal answer.
                PatientApi.register();
                throw new ApiException("服务器繁忙");
            }
        });
        try {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Each poll scrolls to the last item, which asks for the next page; it passes
                    // once position 20 holds a PatientModel.
                    list.setSelection(list.getCount() - 1);
                    return list.getVisibility() == View.VISIBLE && list.getItemAtPosition(20) instanceof PatientModel;
                }
            });
            // The server's error message reaches the user as a toast.
            assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the standard handlers even if the wait fails.
            PatientApi.register();
        }
    }

    @Test
    public void signedTabShowsEachContractStateAndFiltersByName() throws Exception {
        PatientActivity patients = openPatients("zhangmin", "zm123456");
        // Opens the signed-patients tab; its four rows each show a different contract state in the
        // time field.
        patients.findViewById(R.id.btn_patient).performClick();
        final ListView list = waitForList(patients, R.id.list_view, 4, null);
        assertEquals("刘洋", ((SignPatientModel) list.getAdapter().getItem(0)).patient_name);
        assertEquals("已签约", text(list.getAdapter().getView(0, null, list), R.id.time));
        assertEquals("已申请", text(list.getAdapter().getView(1, null, list), R.id.time));
        assertEquals("签约失败", text(list.getAdapter().getView(2, null, list), R.id.time));
        assertEquals("已解约", text(list.getAdapter().getView(3, null, list), R.id.time));

        // Typing into the search box filters the list by name, leaving one row.
        type(patients, R.id.search_edit, "孙");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("孙强", ((SignPatientModel) list.getAdapter().getItem(0)).patient_name);
    }

    @Test
    public void teamsTabCreatesATeamAndRefusesAnEmptyName() throws Exception {
        PatientActivity patients = openPatients("zhangmin", "zm123456");
        // Opens the teams tab, which starts with two teams.
        patients.findViewById(R.id.team).performClick();
        ListView list = waitForList(patients, android.R.id.list, 2, null);

        patients.findViewById(R.id.header_right_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.content)).setText("  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(patients.getString(R.string.patient_team_name_tip), ShadowToast.getTextOfLatestToast());

        patients.findViewById(R.id.header_right_btn).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.content)).setText("慢病随访组");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The tab rebuilds its list after a change, so the old list is passed as previous; the new
        // team is appended third and stored for doctor 1.
        list = waitForList(patients, android.R.id.list, 3, list);
        assertEquals("慢病随访组", ((TeamModel) list.getAdapter().getItem(2)).group_name);
        assertEquals(3, State.filter("patient_groups", "doctor_id", 1).size());
    }

    @Test
    public void teamRowsSwipeOpenToRenameAndDeleteAndATapShowsTheMembers() throws Exception {
        PatientActivity patients = openPatients("zhangmin", "zm123456");
        patients.findViewById(R.id.team).performClick();
        ListView list = waitForList(patients, android.R.id.list, 2, null);

        // Swiping row 0 open reveals its edit button; renaming updates both the list and group 1
        // in State.
        View row = swipeOpen(list, 0);
        row.findViewById(R.id.edit_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.content)).setText("高血压管理组");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        list = waitForList(patients, android.R.id.list, 2, list);
        assertEquals("高血压管理组", ((TeamModel) list.getAdapter().getItem(0)).group_name);
        assertEquals("高血压管理组", State.find("patient_groups", "group_id", 1).getString("group_name"));

        // Deleting team 2 removes the group and all its member rows.
        swipeOpen(list, 1).findViewById(R.id.delete_button).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertReadable(dialog, (TextView) dialog.findViewById(R.id.header));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        list = waitForList(patients, android.R.id.list, 1, list);
        assertNull(State.find("patient_groups", "group_id", 2));
        assertTrue(State.filter("patient_group_members", "group_id", 2).isEmpty());

        // Tapping the remaining row opens its members with group_id 1, listing two patients.
        tap(list.getChildAt(0));
        Intent intent = shadowOf(patients).getNextStartedActivity();
        assertEquals(1L, intent.getLongExtra("group_id", 0));
        PatientTeamResultActivity members = start(PatientTeamResultActivity.class, intent);
        ListView memberList = waitForList(members, R.id.list_view, 2, null);
        assertEquals("刘洋", ((PatientModel) memberList.getAdapter().getItem(0)).name);
        assertEquals("孙强", ((PatientModel) memberList.getAdapter().getItem(1)).name);
    }

    /**
     * Logs in and opens the patient section from the main screen, as the doctor does.
     */
    static PatientActivity openPatients(String name, String password) throws Exception {
        login(name, password);
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_patient).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The home button's intent must target PatientActivity before it is started.
        assertEquals(PatientActivity.class.getName(), intent.getComponent().getClassName());
        return start(PatientActivity.class, intent);
    }

    /**
     * Waits until the list with that id, other than previous (the tab's list before it was
     * rebuilt), shows count rows.
     */
    static ListView waitForList(final android.app.Activity activity, final int id, final int count,
                                final ListView previous) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View list = activity.findViewById(id);
                // The child count must match too, so the rows are laid out and not merely in the
                // adapter; the previous check keeps a stale list from matching before the rebuild.
                return list instanceof ListView && list != previous && ((ListView) list).getAdapter() != null
                        && ((ListView) list).getAdapter().getCount() == count && ((ListView) list).getChildCount() == count;
            }
        });
        // Looked up again after the wait so the caller gets the list that matched.
        return (ListView) activity.findViewById(id);
    }

    /**
     * Drags the row leftwards as a finger does, and returns the row.
     */
    private static View swipeOpen(ListView list, int position) {
        // A 350 px leftward drag from x 400 to 50 with a 2 px vertical drift; a scrollX above 0
        // shows the row slid open.
        View row = list.getChildAt(position);
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 250, 22, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 50, 22, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, 50, 22, 0));
        assertTrue(row.getScrollX() > 0);
        return row;
    }

    private static void tap(View row) {
        // Fails clearly when the row has not been laid out.
        assertNotNull(row);
        long down = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, a plain tap with no movement that could read
        // as a swipe.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 100, 20, 0));
    }
}
