package com.lanrelor.shaoxing.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * Fragment base with helpers that read the hosting activity's intent, returning null once
 * detached.
 */
public abstract class DialogFragment extends Fragment {

    /**
     * @return true if this fragment is still attached to an activity and can be updated
     */
    protected boolean isUsable() {
        return this.getActivity() != null;
    }

    protected <V extends Serializable> V getSerializableExtra(String key) {
        Activity activity = getActivity();
        // Unchecked cast: the caller's expected type must match the stored extra or a
        // ClassCastException surfaces at the use site.
        return activity != null ? (V) activity.getIntent().getSerializableExtra(key) : null;
    }

    protected String getStringExtra(String key) {
        Activity activity = getActivity();
        return activity != null ? activity.getIntent().getStringExtra(key) : null;
    }
}
