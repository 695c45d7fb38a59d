/*
 * Inflates each layout resource into a throwaway parent and collects every failure instead of
 * stopping at the first. It then applies the notification layout as RemoteViews, which uses that
 * stricter inflation path. It fails once, listing all broken layouts.
 */
package com.lanrelor.shaoxing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout, so that a missing view class, a bad attribute or a missing resource
 * fails here; the download notification is also built as RemoteViews.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<String>();
        // Each public field of R.layout is one layout id, read with getInt(null).
        for (Field field : R.layout.class.getFields()) {
            try {
                // The parent supplies layout params while attach is false, so nothing accumulates
                // in it.
                inflater.inflate(field.getInt(null), parent, false);
            } catch (RuntimeException e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        new RemoteViews(activity.getPackageName(), R.layout.layout_notification_item)
                .apply(activity, parent);
        // Comparing against an empty list makes the failure message show every layout name with
        // its exception.
        assertEquals(new ArrayList<String>(), failures);
    }
}
