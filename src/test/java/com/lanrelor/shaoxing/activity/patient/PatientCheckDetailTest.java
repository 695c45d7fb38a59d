/*
 * Starts each of the three report detail screens with a fixed row_id after logging in, and checks
 * what each shows once its data has loaded. The number field reaching its expected text marks the
 * load as done, so every test waits on it before reading the other header fields. Rows are read by
 * asking the adapter for fresh views rather than from the ListView's children, so they can be
 * checked without a layout pass. For the physical exam, clicking a group fires an intent, and the
 * test feeds that intent to PatientTJDetailActivity to reach the group's items.
 */
package com.lanrelor.shaoxing.activity.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;

import java.util.concurrent.Callable;

/**
 * The report screens opened from a record's reports tab: lab (检验), exam (检查) and physical exam
 * (体检) with its item groups.
 */
public class PatientCheckDetailTest extends AppTestCase {

    @Test
    public void labReportShowsItsValuesAndMarksThoseOutOfRange() throws Exception {
        login("zhangmin", "zm123456");
        PatientCheckJYDetailActivity lab = start(PatientCheckJYDetailActivity.class,
                new Intent().putExtra("row_id", "JY160226001"));
        // Only this wait covers the asynchronous load. The name and patient fields below are read
        // at once, because they fill in along with the number.
        waitForText(lab, R.id.no, "JY160226001");
        assertEquals("血清", text(lab.getWindow().getDecorView(), R.id.name));
        assertEquals("刘洋", text(lab.getWindow().getDecorView(), R.id.patient_name));
        ListView list = lab.listView;
        // There are exactly three rows, in this order: the first is above its range, the second is
        // inside it and the third is below it.
        waitForRows(list, 3);
        assertEquals("总胆固醇", text(row(list, 0), R.id.name));
        assertEquals("参考范围：2.80-5.20", text(row(list, 0), R.id.value));
        assertEquals(R.drawable.ico_check_datas_hight, marker(list, 0));
        // An in-range row leaves the except image empty, so getDrawable returns null. That is why
        // this row is checked with assertNull instead of through marker.
        assertNull(((ImageView) row(list, 1).findViewById(R.id.except)).getDrawable());
        assertEquals(R.drawable.ico_check_datas_low, marker(list, 2));
    }

    @Test
    public void examAndPhysicalExamShowTheirDetailsAndAGroupOpensItsItems() throws Exception {
        login("zhangmin", "zm123456");
        PatientCheckJCDetailActivity exam = start(PatientCheckJCDetailActivity.class,
                new Intent().putExtra("row_id", "JC160226002"));
        // The shown number differs from the row_id passed in, so the field comes from the loaded
        // report and does not echo the extra.
        waitForText(exam, R.id.no, "US160226002");
        assertEquals("心脏彩色多普勒超声", text(exam.getWindow().getDecorView(), R.id.name));
        assertEquals("左室壁稍增厚，请结合临床。", text(exam.getWindow().getDecorView(), R.id.conclusion));

        PatientCheckTJDetailActivity physical = start(PatientCheckTJDetailActivity.class,
                new Intent().putExtra("row_id", "TJ151103003"));
        waitForText(physical, R.id.no, "TJ151103003");
        // The suggestion keeps its embedded line break, so the view shows the multi-line text
        // exactly as stored.
        assertEquals("1.低盐低脂饮食。\n2.每月复查血压。", text(physical.getWindow().getDecorView(), R.id.suggest));
        ListView groups = physical.listView;
        waitForRows(groups, 2);
        // Robolectric records started intents without launching them. The intent is taken from the
        // shadow and started by hand.
        groups.performItemClick(row(groups, 0), 0, 0);
        Intent items = shadowOf(physical).getNextStartedActivity();
        PatientTJDetailActivity detail = start(PatientTJDetailActivity.class, items);
        // The clicked group's name reaches the items screen and shows as its header title.
        assertEquals("一般检查", text(detail.getWindow().getDecorView(), R.id.header_title));
        ListView list = (ListView) detail.findViewById(R.id.list_view);
        waitForRows(list, 3);
        assertEquals("血压", text(row(list, 2), R.id.name));
        assertEquals("152/96mmHg", text(row(list, 2), R.id.result));
    }

    private static void waitForText(final Activity activity, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view is looked up again on each call, so the condition turns true only once
                // the load has set exactly this text. Any other text keeps it waiting.
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        });
    }

    private static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list may have no adapter until the load completes. The count must match
                // exactly, so extra rows also keep it waiting.
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    /** The row as the list shows it. */
    private static View row(ListView list, int position) {
        // Passing null as convertView makes the adapter inflate a new row on every call. Repeated
        // calls therefore give distinct views bound to the same data.
        return list.getAdapter().getView(position, null, list);
    }

    private static int marker(ListView list, int position) {
        // The drawable's shadow reports which resource it was created from. This throws for a row
        // without a marker, because getDrawable is then null.
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.except)).getDrawable()).getCreatedFromResId();
    }
}
