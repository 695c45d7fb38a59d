/*
 * Logs a doctor in, opens the user centre and shows the comment list, then checks that both
 * patient comments load with the expected names, text and star ratings.
 */
package com.lanrelor.shaoxing.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;

import java.util.concurrent.Callable;

public class UserCenterCommentTest extends AppTestCase {

    @Test
    public void patientsCommentsOnTheDoctorShowWithTheirScores() throws Exception {
        login("zhangmin", "zm123456");
        UserCenterActivity center = start(UserCenterActivity.class, new Intent());
        final ListView list = (ListView) center.findViewById(R.id.comment);
        // Tapping the comment tab must make the list visible at once, but the rows arrive later,
        // so visibility is asserted before any wait.
        center.findViewById(R.id.comment_click).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        // The adapter is set or filled asynchronously, so the test polls until it exists and holds
        // exactly two rows; a null adapter counts as not ready.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
        // Rows are built with getView and a null convertView, so each check reads a freshly
        // inflated row and not whatever is on screen.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("刘洋", text(first, R.id.name));
        assertEquals("张医生很耐心，讲解很清楚。", text(first, R.id.content));
        // Ratings are floats; a delta of zero demands exact star values, 5 here and 4 for the
        // second row.
        assertEquals(5f, ((RatingBar) first.findViewById(R.id.score)).getRating(), 0f);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("赵丽", text(second, R.id.name));
        assertEquals(4f, ((RatingBar) second.findViewById(R.id.score)).getRating(), 0f);
    }
}
