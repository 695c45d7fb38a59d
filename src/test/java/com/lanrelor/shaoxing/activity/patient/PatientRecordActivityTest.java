/*
 * Opens a patient's record with the extras the patient lists send, then checks its header, its
 * three tabbed lists, team membership and the consult-history link. openRecord builds the activity
 * through an ActivityController, so a click can be sent after create but before start, and then
 * waits for the content layout to show. Team changes go through dialogs found with
 * ShadowAlertDialog. They are checked both on the screen's team label and in the backend State
 * tables patient_group_members and patient_groups. Tab lists are found by their ViewPager fragment
 * tag and waited on until they have laid-out children, because these assertions use getChildAt
 * rather than the adapter.
 */
package com.lanrelor.shaoxing.activity.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.activity.consult.ConsultHistoryQuestionActivity;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import backend.State;

/**
 * A patient's record: its header, visits, medicines and reports, the team membership managed from
 * it, and the link to the patient's consult history.
 */
public class PatientRecordActivityTest extends AppTestCase {

    @Test
    public void recordShowsTheHeaderVisitsMedicinesAndEachTypeOfReport() throws Exception {
        login("zhangmin", "zm123456");
        PatientRecordActivity record = openRecord("330602196805120019", "刘洋", "T20160501");
        assertEquals("57", text(record.llv_content, R.id.age));
        assertEquals("所属团队：高血压随访组", record.tvTeam.getText().toString());
        // A patient who already belongs to a team has the add-to-team button hidden. The second
        // test's patient, who has no team, shows it as VISIBLE.
        assertEquals(View.GONE, record.btnTeam.getVisibility());

        ListView visits = tabList(record, 0);
        assertEquals(2, visits.getChildCount());
        assertEquals("原发性高血压", text(visits.getChildAt(0), R.id.medicine_name));
        // The tab strip's first child holds one view per tab. Clicking the third one switches the
        // pager to position 2, so the medicines fragment gets a view that tabList can find.
        ViewGroup strip = (ViewGroup) record.tabs.getChildAt(0);
        strip.getChildAt(2).performClick();
        ListView medicines = tabList(record, 2);
        assertEquals(2, medicines.getChildCount());
        assertEquals("苯磺酸氨氯地平片", text(medicines.getChildAt(0), R.id.medicine_name));
        assertEquals("数量:2盒", text(medicines.getChildAt(0), R.id.medicine_num));

        // Reports: type 1 lab, 2 exam, 3 physical exam, each opening its own detail screen.
        ListView reports = tabList(record, 1);
        assertEquals(3, reports.getChildCount());
        Class<?>[] screens = {PatientCheckJYDetailActivity.class, PatientCheckJCDetailActivity.class,
                PatientCheckTJDetailActivity.class};
        String[] rows = {"JY160226001", "JC160226002", "TJ151103003"};
        // Each click is followed at once by reading the next started intent. Each iteration
        // therefore takes exactly the intent its own click produced, and both the target class and
        // row_id must match that report's type.
        for (int i = 0; i < 3; i++) {
            reports.performItemClick(reports.getChildAt(i), i, i);
            Intent detail = shadowOf(record).getNextStartedActivity();
            assertEquals(screens[i].getName(), detail.getComponent().getClassName());
            assertEquals(rows[i], detail.getStringExtra("row_id"));
        }
    }

    @Test
    public void recordAddsThePatientToATeamMovesAndRemovesThem() throws Exception {
        login("zhangmin", "zm123456");
        final PatientRecordActivity record = openRecord("330602197907080026", "李秀英", "T20160601");
        assertEquals(View.VISIBLE, record.btnTeam.getVisibility());

        // Choosing position 1 in the chooser assigns the second team. The label and the stored
        // group_id then both change.
        record.btnTeam.performClick();
        chooseTeam(1);
        waitForTeam(record, "所属团队：糖尿病管理组");
        assertEquals("2", member("601").getString("group_id"));

        // Moving and removing start from the header's right button, which opens a popup window.
        // The move and delete views live in that window's content view, not in the activity.
        record.findViewById(R.id.header_right_btn).performClick();
        record.window.getContentView().findViewById(R.id.move).performClick();
        chooseTeam(0);
        waitForTeam(record, "所属团队：高血压随访组");
        assertEquals("1", member("601").getString("group_id"));

        record.findViewById(R.id.header_right_btn).performClick();
        record.window.getContentView().findViewById(R.id.delete).performClick();
        // Delete asks for confirmation, and only its positive button sends the removal. Afterwards
        // the add button shows again and the membership row is gone.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return record.btnTeam.getVisibility() == View.VISIBLE;
            }
        });
        assertNull(member("601"));
    }

    @Test
    public void withoutTeamsTheDialogShowsItsEmptyViewAndCreatesOneInPlace() throws Exception {
        login("wangfang", "wf123456");
        PatientRecordActivity record = openRecord("330602197907080026", "李秀英", "T20160601");
        record.btnTeam.performClick();
        AlertDialog teams = waitForTeamDialog();
        // This account has no teams, so the chooser shows its empty view instead of rows.
        assertEquals(View.VISIBLE, teams.findViewById(R.id.emptyview).getVisibility());
        // OK with no team to choose sends nothing.
        teams.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper's pending tasks are run before the check, so any work the click posted
        // has happened before the test asserts that no membership exists.
        ShadowLooper.idleMainLooper();
        assertNull(member("601"));

        record.btnTeam.performClick();
        teams = waitForTeamDialog();
        teams.findViewById(R.id.create_team).performClick();
        // create_team opens a second dialog on top of the chooser. The latest dialog is now that
        // one, while teams still refers to the chooser.
        AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
        assertReadable(create, (TextView) create.findViewById(R.id.header));
        ((TextView) create.findViewById(R.id.content)).setText("随访一组");
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final ListView list = (ListView) teams.findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The new team appears in the chooser's own list without the chooser being
                // reopened.
                return list.getAdapter().getCount() == 1;
            }
        });
        // OK is pressed without tapping a row, yet the patient joins the new team, so the created
        // team ends up selected.
        teams.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForTeam(record, "所属团队：随访一组");
        // The new team is stored under the logged-in doctor's id, which is 3 for this account.
        assertEquals(3, State.find("patient_groups", "group_name", "随访一组").getLong("doctor_id"));
    }

    @Test
    public void consultHistoryOpensForARegisteredPatientOnly() throws Exception {
        login("zhangmin", "zm123456");
        PatientRecordActivity registered = openRecord("330602196805120019", "刘洋", "T20160501");
        assertEquals("查看咨询记录", registered.tvHistory.getText().toString());
        registered.tvHistory.performClick();
        Intent history = shadowOf(registered).getNextStartedActivity();
        assertEquals(ConsultHistoryQuestionActivity.class.getName(), history.getComponent().getClassName());
        // The history screen gets type 4 and the patient's id as extras. For the unregistered
        // patient the label changes and a click starts nothing.
        assertEquals(4, history.getIntExtra("type", 0));
        assertEquals("501", history.getStringExtra("patient_id"));

        PatientRecordActivity unregistered = openRecord("330602197907080026", "李秀英", "T20160601");
        assertEquals("该患者尚未注册", unregistered.tvHistory.getText().toString());
        unregistered.tvHistory.performClick();
        assertNull(shadowOf(unregistered).getNextStartedActivity());
    }

    /**
     * Starts the record with the extras the patient lists send, and waits until it shows.
     */
    private static PatientRecordActivity openRecord(String idCard, String name, String card) throws Exception {
        // create() runs onCreate but not onStart or onResume, so the click below lands while the
        // record is still loading.
        ActivityController<PatientRecordActivity> controller = Robolectric.buildActivity(PatientRecordActivity.class,
                new Intent().putExtra("id_card", idCard).putExtra("patient_name", name).putExtra("treate_card", card)).create();
        // The settings button, tapped while the record still loads, does nothing.
        controller.get().findViewById(R.id.header_right_btn).performClick();
        final PatientRecordActivity record = controller.start().postCreate(null).resume().visible().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The content layout turning VISIBLE marks the load as done. The name is then
                // compared with the extra passed in.
                return record.llv_content.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(name, record.tvName.getText().toString());
        return record;
    }

    /**
     * The list of the record's tab, once its rows show.
     */
    private static ListView tabList(final PatientRecordActivity record, final int tab) throws Exception {
        final View[] list = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // FragmentPagerAdapter tags each page fragment as android:switcher:<pager
                // id>:<position>, so the fragment can be found without a reference to the adapter.
                Fragment fragment = record.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
                // Until the page is created and inflated, the fragment or its view is null and the
                // condition keeps waiting. The found list leaves through a one-element array,
                // because the anonymous class can capture only final locals.
                list[0] = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(android.R.id.list);
                return list[0] != null && ((ListView) list[0]).getChildCount() > 0;
            }
        });
        return (ListView) list[0];
    }

    private static AlertDialog waitForTeamDialog() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // Requiring list_view tells the team chooser apart from the create-team and
                // delete-confirmation dialogs, which are also AlertDialogs.
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.list_view) != null;
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Checks the team at that position in the team dialog and confirms.
     */
    private static void chooseTeam(int position) throws Exception {
        AlertDialog teams = waitForTeamDialog();
        final ListView list = (ListView) teams.findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends when the child count equals the adapter count, meaning every row
                // is laid out, so getChildAt(position) below is not null.
                return list.getChildCount() == list.getAdapter().getCount();
            }
        });
        TextView team = (TextView) list.getChildAt(position).findViewById(R.id.team);
        assertReadable(teams, team);
        // Tapping the team text marks the row. OK then submits the marked team.
        team.performClick();
        teams.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void waitForTeam(final PatientRecordActivity record, final String team) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Visibility is checked along with the text because the label can be hidden while
                // the patient has no team.
                return record.tvTeam.getVisibility() == View.VISIBLE && team.equals(record.tvTeam.getText().toString());
            }
        });
    }

    /** The patient's team membership held by the stand-in, or null. */
    private static JSONObject member(String patientId) {
        return State.find("patient_group_members", "patient_id", patientId);
    }
}
