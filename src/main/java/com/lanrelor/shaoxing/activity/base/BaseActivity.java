package com.lanrelor.shaoxing.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.utils.Analytics;

/**
 * Plain activity base: saves the subclass's $$Icicle state (restored through
 * InstanceStateHelper) and reports the analytics session on resume and pause.
 */
public class BaseActivity extends Activity {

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
        // Runs after super, so the subclass state is added to the bundle the framework has already
        // filled.
        InstanceStateHelper.saveInstanceState(this, outState);
    }
}
