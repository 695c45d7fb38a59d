/*
 * Supplies the three pages of the user center ViewPager, each a UserCenterFragment made for its
 * position, with titles taken from string resources.
 */
package com.lanrelor.shaoxing.activity.user.adaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.shaoxing.activity.user.UserCenterFragment;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.pt.doctor.R;

/**
 * 个人中心页面ViewPager的Adapter
 */
public class UserCenterPagerAdapter extends FragmentPagerAdapter {


    public UserCenterPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return UserCenterFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Fixed at three, matching the cases in getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // Positions 0, 1 and 2 give the service, comment and essay titles; any other position
        // returns null.
        switch (position) {
            case 0:
                title = AppContext.getAppContext().getString(R.string.user_center_service);
                break;
            case 1:
                title = AppContext.getAppContext().getString(R.string.user_center_comment);
                break;
            case 2:
                title = AppContext.getAppContext().getString(R.string.user_center_essay);
                break;
        }
        return title;
    }
}
