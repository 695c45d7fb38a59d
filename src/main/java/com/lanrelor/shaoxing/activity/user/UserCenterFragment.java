/*
 * Shows one pager page as a centred TextView whose text is picked by the "position" argument;
 * newInstance stores that argument in the fragment's Bundle so onCreateView can read it back,
 * including after the system recreates the fragment.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.shaoxing.pt.doctor.R;

/**
 * One page of the user centre pager (服务, 评价, 文章), showing the name of its page.
 */
public class UserCenterFragment extends Fragment {

    /**
     * Indexed by position: 0 service, 1 comment, 2 essay; any other position has no entry here.
     */
    private static final int[] TITLES = {R.string.user_center_service, R.string.user_center_comment, R.string.user_center_essay};

    public static UserCenterFragment newInstance(int position) {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        text.setGravity(Gravity.CENTER);
        text.setText(TITLES[getArguments().getInt("position")]);
        return text;
    }
}
