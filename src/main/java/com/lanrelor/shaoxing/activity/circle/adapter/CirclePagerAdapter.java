/*
 * Builds a two-page fragment pager for the circle screen. Page 0 is a CircleNewFragment and page 1
 * a CircleFriendsFragment. Each page's title comes from a string resource read through the
 * application context. getCount, getItem and getPageTitle must stay in step, because the pager
 * asks only for positions below the count.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.shaoxing.activity.base.BaseFragment;
import com.lanrelor.shaoxing.activity.circle.CircleFriendsFragment;
import com.lanrelor.shaoxing.activity.circle.CircleNewFragment;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.pt.doctor.R;

public class CirclePagerAdapter extends FragmentPagerAdapter {

    public CirclePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls through and returns null. The pager does not
        // request such a position while getCount returns 2.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = CircleNewFragment.newInstance();
                break;
            case 1:
                fragment = CircleFriendsFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle. Raising it without adding
        // cases makes getItem return null for the new pages.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read through the application-wide context, so no attached activity is needed
        // to build them.
        String title = null;
        switch (position) {
            case 0:
                title = AppContext.getAppContext().getString(R.string.circle_new);
                break;
            case 1:
                title = AppContext.getAppContext().getString(R.string.circle_friends);
                break;
        }
        return title;
    }

}
