/*
 * Checks that HeaderFooterListAdapter, wrapping an ArrayAdapter of two rows, makes a footer added
 * after setAdapter show in the ListView and disappear once removed. layout measures and lays out
 * the list at a fixed 480 by 800 so its children exist and can be counted.
 */
package com.lanrelor.shaoxing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterListAdapterTest {

    @Test
    public void aFooterAddedOrRemovedAfterSetAdapterShowsInTheListView() {
        Application context = RuntimeEnvironment.getApplication();
        ListView list = new ListView(context);
        ArrayAdapter<String> rows = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, Arrays.asList("a", "b"));
        // The wrapper is given the list as well as the wrapped adapter.
        HeaderFooterListAdapter<ArrayAdapter<String>> adapter = new HeaderFooterListAdapter<ArrayAdapter<String>>(list, rows);
        list.setAdapter(adapter);
        View footer = new View(context);

        adapter.addFooter(footer);
        layout(list);
        assertEquals(3, list.getCount());
        // The footer must be the third child, after both rows.
        assertSame(footer, list.getChildAt(2));

        adapter.removeFooter(footer);
        layout(list);
        // After removal, both the item count and the child count are back to the two rows.
        assertEquals(2, list.getCount());
        assertEquals(2, list.getChildCount());
    }

    private static void layout(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
