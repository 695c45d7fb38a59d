/*
 * Supplies the three tabs of a patient record pager from one PatientInfoModel. Positions 0 and 2
 * both build PatientRecordMedicineFragment from the same treatment and medicine lists, told apart
 * by a mode of 1 or 2. Position 1 builds PatientCheckListFragment from the patient's identity
 * fields. getCount and getPageTitle use the same three positions.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.shaoxing.activity.patient.PatientCheckListFragment;
import com.lanrelor.shaoxing.activity.patient.PatientRecordMedicineFragment;
import com.lanrelor.shaoxing.activity.patient.model.PatientInfoModel;

public class PatientRecordAdapter extends FragmentPagerAdapter{
    private PatientInfoModel model;

    public PatientRecordAdapter(FragmentManager fm, PatientInfoModel model) {
        super(fm);
        this.model = model;
    }

    @Override
    public Fragment getItem(int position) {
        // A plain Fragment is returned for any position outside 0 to 2.
        Fragment fragment = new Fragment();
        switch (position){
            case 0:
                fragment = PatientRecordMedicineFragment.newInstance(model.treatList,model.medicineList,1);
                break;
            case 1:
                fragment = PatientCheckListFragment.newInstance(model.id_card,model.patient_name,model.treate_card);
                break;
            case 2:
                fragment = PatientRecordMedicineFragment.newInstance(model.treatList,model.medicineList,2);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem and getPageTitle, or pages would fall
        // back to the blank Fragment.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The first tab's title is used as the default for positions outside 0 to 2.
        String title = "就诊记录";
        switch (position){
            case 0:
                title = "就诊记录";
                break;
            case 1:
                title = "检查检验";
                break;
            case 2:
                title = "用药记录";
                break;
        }
        return title;
    }

}
