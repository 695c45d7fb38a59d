package com.lanrelor.shaoxing.activity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.utils.Analytics;

/**
 * Support fragment base: saves the subclass's $$Icicle state and reports the fragment as an
 * analytics page while it is resumed.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Between onResume and onPause the fragment is attached, so getActivity() is not null
        // here.
        Analytics.onStartSession(this, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onEndSession(this, getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the subclass state is added to the bundle the fragment has already
        // filled.
        InstanceStateHelper.saveInstanceState(this, outState);
    }
}
