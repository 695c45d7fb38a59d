/*
 * Tests a logged-in doctor's consultation screens, reached from the main screen's consult entry.
 * The first test reads the lists of both pager pages. It then adds a patient message to the
 * backend State and waits for the first page to show it after returning there. The second test
 * follows the patient inbox into one patient's history, which loads 20 questions a page, and
 * checks that returning from a question reloads the first page before paging on. The third test
 * starts a new consultation from a history and checks the question the backend created.
 */
package com.lanrelor.shaoxing.activity.consult;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.HeaderFooterListAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

import backend.State;

public class ConsultActivityTest extends AppTestCase {

    @Test
    public void theTwoQuestionTabsShowTheDoctorsQuestionsWithTheUnreadBadge() throws Exception {
        ConsultActivity consult = openConsult();
        // The list of f1 must settle at two rows. The first row hides its status badge, and the
        // second shows a count of 2.
        final ListView mine = rows(consult.adapter.f1.getListView(), 2);
        assertEquals("赵丽", text(row(mine, 0), R.id.name));
        assertEquals(View.GONE, row(mine, 0).findViewById(R.id.tv_status).getVisibility());
        assertEquals("晚上还要吃吗？", text(row(mine, 1), R.id.conent));
        assertEquals("2", text(row(mine, 1), R.id.tv_status));
        assertEquals(View.VISIBLE, row(mine, 1).findViewById(R.id.tv_status).getVisibility());

        // The pager moves to its second page before the list of f2 is read.
        consult.pager.setCurrentItem(1);
        assertEquals("孙强", text(row(rows(consult.adapter.f2.getListView(), 1), 0), R.id.name));

        // A new patient message on question 102 is added to the backend. Going back to the first
        // page must show it as the first row's text, with a count of 1.
        State.rows("consult_messages").add(new JSONObject().put("id", 3001).put("question_id", 102)
                .put("speaker_type", "2").put("content_type", "00").put("content", "好的，谢谢医生")
                .put("question_type", "1").put("enable", "1").put("is_read", "0").put("create_time", "2016-03-04 08:00"));
        consult.pager.setCurrentItem(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "好的，谢谢医生".equals(text(row(mine, 0), R.id.conent));
            }
        });
        assertEquals("1", text(row(mine, 0), R.id.tv_status));
    }

    @Test
    public void thePatientInboxOpensOnePatientsPagedQuestionHistory() throws Exception {
        ConsultActivity consult = openConsult();
        consult.history.performClick();
        ConsultPatientActivity patients = start(ConsultPatientActivity.class, waitForStarted(consult));
        ListView inbox = rows(patients.list_view, 3);
        assertEquals("刘洋", text(row(inbox, 2), R.id.tv_name));
        assertEquals("咨询2次", text(row(inbox, 2), R.id.tv_count));

        // 21 older questions for patient 501 join the 2 already there, making 23: one full page of
        // 20 and 3 more. Their times run from 08:10 to 08:30.
        for (int i = 0; i < 21; i++) {
            State.rows("consult_questions").add(new JSONObject().put("id", 900 + i).put("doctor_id", 1)
                    .put("ask_type", "1").put("status", "4").put("patient_id", "501").put("real_name", "刘洋")
                    .put("question", "旧问题" + i).put("create_time", "2015-01-01 08:" + (10 + i)));
        }
        inbox.performItemClick(row(inbox, 2), 2, 0);
        Intent intent = waitForStarted(patients);
        // The inbox opens the history with type 4 and the patient's id.
        assertEquals(4, intent.getIntExtra("type", 0));
        assertEquals("501", intent.getStringExtra("patient_id"));
        ActivityController<ConsultHistoryQuestionActivity> controller =
                Robolectric.buildActivity(ConsultHistoryQuestionActivity.class, intent).setup();
        ConsultHistoryQuestionActivity history = controller.get();
        assertEquals("发起新问诊", text(history.getWindow().getDecorView(), R.id.header_right_btn));
        final ListView list = history.list_view;
        scrollToAll(list);
        // The first question is 101, opened in the chat with from set to 1.
        list.performItemClick(row(list, 0), 0, 0);
        Intent talk = waitForStarted(history);
        assertEquals(101, talk.getLongExtra("id", 0));
        assertEquals("1", talk.getStringExtra("from"));

        // Back from the unread question, the list reloads its first page and pages on from there.
        controller.pause().resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reload drops the second page, so the wrapped adapter again holds exactly the
                // first 20.
                return questions(list) == 20;
            }
        });
        scrollToAll(list);
    }

    /** Scrolls to the end until the second page is in, and checks that all 23 questions show. */
    private static void scrollToAll(final ListView list) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll selects the current last row again, until the wrapped adapter holds
                // more than one page.
                list.setSelection(list.getCount() - 1);
                return questions(list) > 20;
            }
        });
        assertEquals(23, questions(list));
    }

    @Test
    public void aNewConsultationStartsFromAPatientsHistory() throws Exception {
        login("zhangmin", "zm123456");
        ConsultHistoryQuestionActivity history = start(ConsultHistoryQuestionActivity.class,
                new Intent(app(), ConsultHistoryQuestionActivity.class).putExtra("type", 4).putExtra("patient_id", "502"));
        // The header button asks for confirmation. Confirming creates the last backend question,
        // for patient 502 and doctor 1 with status 1, and opens its chat by the new id.
        history.findViewById(R.id.header_right_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent talk = waitForStarted(history);
        List<JSONObject> questions = State.rows("consult_questions");
        JSONObject asked = questions.get(questions.size() - 1);
        assertEquals("502", asked.optString("patient_id"));
        assertEquals(1, asked.optLong("doctor_id"));
        assertEquals("1", asked.optString("status"));
        assertEquals(asked.optLong("id"), talk.getLongExtra("id", 0));
        assertEquals("1", talk.getStringExtra("from"));
    }

    private static ConsultActivity openConsult() throws Exception {
        login("zhangmin", "zm123456");
        HomeActivity home = start(HomeActivity.class, new Intent(app(), HomeActivity.class));
        home.findViewById(R.id.home_consult).performClick();
        return start(ConsultActivity.class, waitForStarted(home));
    }

    /**
     * Polls until the list shows exactly count rows, then returns the list so the call can be
     * chained.
     */
    private static ListView rows(final ListView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == count;
            }
        });
        return list;
    }

    private static int questions(ListView list) {
        // Counts only the wrapped adapter's questions, leaving out any header and footer rows the
        // wrapper adds.
        return ((HeaderFooterListAdapter<?>) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The list's row at that position, scrolled into view. */
    private static View row(ListView list, int position) {
        // Selecting the row and idling the main looper lays it out. The child index is relative to
        // the first visible position: position 5 with first visible 3 is child 2.
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
