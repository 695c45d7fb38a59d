/*
 * Backs a three-page pager made of a patient list, a signed-patient list and a team page. getItem
 * builds each page's fragment once and then returns the cached instance, and getPageTitle reads
 * each tab's title from string resources through the application context.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientPagerAdapter extends FragmentPagerAdapter {

	private String hospital_id, doctor_no, doctor_card, doctor_name;
	PatientFragment patientFragment;
	SignPatientFragment signPatientFragment;
	TeamFragment teamFragment;

	public PatientPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;

		// Reuses the cached instance, so each page's fragment and its arguments are built only on
		// the first request.
		switch (position) {
		case 0:
			if (patientFragment == null) {
				patientFragment = PatientFragment.newInstance(hospital_id,
						doctor_no);
			}
			fragment = patientFragment;
			break;

		case 1:
			if (signPatientFragment == null) {
				signPatientFragment = SignPatientFragment.newInstance(
						doctor_card, doctor_name);
			}
			fragment = signPatientFragment;
			break;

		case 2:
			if (teamFragment == null) {
				teamFragment = TeamFragment.newInstance();
			}
			fragment = teamFragment;
			break;

		// Positions other than 0 to 2 return null; the pager never asks for them because getCount
		// returns 3.
		default:
			break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Stays null for any position outside 0 to 2.
		String title = null;
		switch (position) {
		case 0:
			title = AppContext.getAppContext().getString(R.string.patient_write_1);
			break;

		case 1:
			title = AppContext.getAppContext().getString(R.string.patient_order);
			break;

		case 2:
			title = AppContext.getAppContext().getString(R.string.patient_team);
			break;

		default:
			break;
		}
		return title;
	}
}
