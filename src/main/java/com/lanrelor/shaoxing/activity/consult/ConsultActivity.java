/*
 * Hosts the consult screen: a header whose right button opens the patient list, and a tabbed pager
 * of two question-list fragments supplied by ConsultPagerAdapter. onCreate sets the layout, binds
 * the views, restores saved state and then runs init, which needs the bound views. Selecting a tab
 * tells that page's fragment to reload.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.activity.base.BaseFragmentActivity;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.ViewUtils;
import com.lanrelor.shaoxing.widget.HeaderView;
import com.astuetz.PagerSlidingTabStrip;

/**
 * 咨询主界面
 */
public class ConsultActivity extends BaseFragmentActivity {
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.header_right_btn)
    Button history;
    ConsultPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_circle_pager_tabs);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        new HeaderView(this).setTitle(R.string.consult_title);
        // The header's right button is made visible and restyled as a plain text link to the
        // patient list.
        ViewUtils.setGone(history, false);
        history.setBackgroundColor(Color.TRANSPARENT);
        history.setText(R.string.consult_patient_list);

        adapter = new ConsultPagerAdapter(getSupportFragmentManager());
        tabs.setShouldExpand(true);
        pager.setAdapter(adapter);
        // The strip is attached only after the pager has its adapter, because it builds its tabs
        // from the adapter's page count and titles.
        tabs.setViewPager(pager);

        // The listener goes on the strip rather than the pager, because the strip takes the
        // pager's page-change events and passes them on to this listener.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ConsultQuestionFragment fragment = (ConsultQuestionFragment) adapter.getItem(position);
                fragment.forceRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.header_right_btn)
    public void getHistoryQuestions() {
        startActivity(new Intent(this, ConsultPatientActivity.class));
    }


}
