/*
 * Supplies the consult screen's two pages, each a ConsultQuestionFragment created on its first
 * request; later calls for the same position return that same instance. Page 0 gets type 1 and
 * page 1 gets type 2, from position + 1, and getPageTitle gives their tab titles from app string
 * resources.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.pt.doctor.R;

/**
 * 咨询主界面的两个问题列表页
 */
public class ConsultPagerAdapter extends FragmentPagerAdapter {
    ConsultQuestionFragment f1, f2;

    public ConsultPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        // Any position other than 0 or 1 returns null; getCount returns 2, so the pager only asks
        // for those two positions.
        switch (position) {
            case 0:
                if (f1 == null) {
                    f1 = ConsultQuestionFragment.newInstance(position + 1);
                }
                fragment = f1;
                break;

            case 1:
                if (f2 == null) {
                    f2 = ConsultQuestionFragment.newInstance(position + 1);
                }

                fragment = f2;
                break;
        }

        return fragment;


    }


    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = AppContext.getAppContext().getString(R.string.consult_my_question);
                break;
            case 1:
                title = AppContext.getAppContext().getString(R.string.consult_answer_initiative);
                break;

        }
        return title;

    }
}
