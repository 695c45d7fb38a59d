package com.lanrelor.shaoxing.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.utils.Analytics;

/**
 * Support FragmentActivity base: saves the subclass's $$Icicle state and reports the analytics
 * session on resume and pause.
 */
public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // The session starts after super.onResume and ends after super.onPause, so each resume is
        // paired with one pause.
        Analytics.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onEndSession(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the subclass state joins the bundle that already holds the fragment
        // manager's state.
        InstanceStateHelper.saveInstanceState(this, outState);
    }
}
