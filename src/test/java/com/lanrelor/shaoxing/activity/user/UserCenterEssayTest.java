/*
 * Walks one doctor's essay list through its whole life. Two seeded essays load, a new essay is
 * published, and another is saved as a draft through the back button. That draft is reopened,
 * retitled and published, and the first essay is deleted by a long press. The editor is never
 * reached through real navigation: write captures the intent that the user centre starts for a
 * result and launches the editor from it, and finished hands the editor's result back to the
 * centre. Each step waits on row counts because the list refills asynchronously.
 */
package com.lanrelor.shaoxing.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import backend.State;

public class UserCenterEssayTest extends AppTestCase {

    @Test
    public void essaysArePublishedKeptAsDraftEditedAndDeleted() throws Exception {
        login("zhangmin", "zm123456");
        UserCenterActivity center = start(UserCenterActivity.class, new Intent());
        final ListView list = (ListView) center.findViewById(R.id.essay);
        center.findViewById(R.id.essay_click).performClick();
        // Two essays are seeded, and the second is still a draft, so its count column shows the
        // draft label instead of a number.
        waitForRows(list, 2);
        assertEquals("草稿", row(list, 1, R.id.count));

        UserCenterAddEssayActivity write = write(center, null);
        // The publish button starts disabled until a title and content are typed.
        assertFalse(write.findViewById(R.id.add_essay).isEnabled());
        type(write, R.id.add_essay_title, "夏季防暑");
        type(write, R.id.add_essay_content, "多喝水，避免正午外出。");
        write.findViewById(R.id.add_essay).performClick();
        finished(center, write, "发布成功");
        // After publishing, the list grows to three, and the new essay sits last with a count of
        // zero.
        waitForRows(list, 3);
        assertEquals("夏季防暑", row(list, 2, R.id.content));
        assertEquals("0", row(list, 2, R.id.count));

        write = write(center, null);
        type(write, R.id.add_essay_title, "秋季进补");
        type(write, R.id.add_essay_content, "因人而异。");
        // Leaving through the header's back button asks whether to keep the text; the positive
        // button keeps it as a draft, which becomes the fourth row.
        write.findViewById(R.id.header_left_small).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finished(center, write, "已存为草稿");
        waitForRows(list, 4);
        assertEquals("草稿", row(list, 3, R.id.count));

        // Passing the list opens the last row, the draft just saved, and the editor must come back
        // prefilled with its title.
        write = write(center, list);
        assertEquals("秋季进补", text(write.getWindow().getDecorView(), R.id.add_essay_title));
        type(write, R.id.add_essay_title, "秋季如何进补");
        write.findViewById(R.id.add_essay).performClick();
        finished(center, write, "发布成功");
        // Backend state is read directly to prove that the edited draft itself was published: its
        // is_publish flag must now be 1.
        JSONObject edited = State.find("articles", "title", "秋季如何进补");
        assertEquals("1", edited.optString("is_publish"));
        // The row count stays at four, so only polling the last row's title shows that the reload
        // happened.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "秋季如何进补".equals(row(list, 3, R.id.content));
            }
        });

        // The listener is called directly with a null view for position 0. Confirming the dialog
        // deletes that essay, so the count drops back to three, the backend no longer holds the
        // essay, and the former second row moves to the top.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows(list, 3);
        assertNull(State.find("articles", "title", "高血压患者的日常饮食"));
        assertEquals("冬季如何预防心血管疾病", row(list, 0, R.id.content));
    }

    /** Opens the editor: a new essay, or (with the list) the last row's essay. */
    private static UserCenterAddEssayActivity write(UserCenterActivity center, ListView list) {
        // A null list means the add button; otherwise the last row is clicked, and its index
        // serves as both position and id.
        if (list == null) {
            center.findViewById(R.id.add_essay).performClick();
        } else {
            int last = list.getAdapter().getCount() - 1;
            list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        }
        // The centre starts the editor for a result, so its intent is read from the for-result
        // record; the extra getNextStartedActivity call also drains that start from the plain
        // started-activity queue.
        Intent intent = shadowOf(center).getNextStartedActivityForResult().intent;
        shadowOf(center).getNextStartedActivity();
        // The editor is launched with the captured intent, so it sees the same extras the centre
        // passed.
        return start(UserCenterAddEssayActivity.class, intent);
    }

    /** Waits until the editor is done, then hands its result back to the user centre. */
    private static void finished(UserCenterActivity center, final Activity write, String toast) throws Exception {
        // The toast shows before the editor finishes; waiting on both makes sure the result code
        // is final before it is read.
        waitForToast(toast);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return write.isFinishing();
            }
        });
        // The result is fed to the centre by hand: the editor's launch intent serves as the
        // request intent, together with the editor's result code and no data.
        shadowOf(center).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), null);
    }

    /**
     * Polls until the adapter exists and holds exactly count rows; a missing adapter or any other
     * count keeps it waiting.
     */
    private static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    /**
     * Inflates a fresh row for position and returns the text of its child view id.
     */
    private static String row(ListView list, int position, int id) {
        View view = list.getAdapter().getView(position, null, list);
        return text(view, id);
    }
}
