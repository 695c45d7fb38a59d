package com.lanrelor.shaoxing.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.db.helper.CircleFriendsOpenDataBasetHelper;
import com.lanrelor.shaoxing.db.helper.NewsOpenDataBaseHelper;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Base of the circle job tests: the circle screen opened from the main screen's circle entry,
 * with the app's real databases. The DB helpers are singletons in static fields, and each test
 * has a fresh app and data folder, so the helper of an earlier test's app is dropped first.
 */
public abstract class CircleTestCase extends AppTestCase {

    /**
     * Kept as a controller so tests can pause and resume the circle around other screens.
     */
    protected ActivityController<CircleActivity> circle;

    @Before
    public void dropDatabaseHelpers() throws Exception {
        for (Class<?> type : new Class<?>[]{NewsOpenDataBaseHelper.class, CircleFriendsOpenDataBasetHelper.class}) {
            // Reads a private static field by name. Renaming it makes this throw
            // NoSuchFieldException.
            Field helper = type.getDeclaredField("helper");
            helper.setAccessible(true);
            helper.set(null, null);
        }
    }

    /**
     * Logs in, taps the circle entry of the main screen and waits until both tabs have loaded.
     */
    protected CircleActivity openCircle(String name, String password) throws Exception {
        login(name, password);
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_circle).performClick();
        circle = Robolectric.buildActivity(CircleActivity.class, waitForStarted(home)).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one messages row is needed, since the request row alone shows before
                // the conversations load.
                return news().getCount() > 1 && friends().getAdapter() != null && friends().getCount() > 0;
            }
        });
        return circle.get();
    }

    /** The messages tab's list. */
    protected ListView news() {
        return (ListView) circle.get().findViewById(android.R.id.list);
    }

    /** The friends tab's list. */
    protected StickyListHeadersListView friends() {
        return (StickyListHeadersListView) circle.get().findViewById(R.id.list_view);
    }

    /** The row view the list's adapter gives for the position. */
    protected static View row(ListView list, int position) {
        // Builds a fresh view with no convertView, not the one on screen. Clicks on it reach the
        // adapter's listeners directly.
        return list.getAdapter().getView(position, null, list);
    }
}
