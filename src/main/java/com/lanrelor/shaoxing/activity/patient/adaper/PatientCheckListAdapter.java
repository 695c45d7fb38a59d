/*
 * Shows a patient's list of checks. Each row is inflated from layout_patient_checklist, and its
 * ViewHolder is bound through the @InjectView ids. init copies the name, time and hospital name
 * straight from PatientCheckListModel. It turns the type code into a label taken from string
 * resources.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckListModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class PatientCheckListAdapter extends FactoryAdapter<PatientCheckListModel>{

    public PatientCheckListAdapter(Context context, List<PatientCheckListModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_patient_checklist;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory<PatientCheckListModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    public class ViewHolder implements FactoryAdapter.ViewHolderFactory<PatientCheckListModel>{

        @InjectView(R.id.name)
        TextView tvName;
        @InjectView(R.id.type)
        TextView tvType;
        @InjectView(R.id.hospital_name)
        TextView tvHospitalName;
        @InjectView(R.id.time)
        TextView tvTime;

        public ViewHolder(View root){
            // Must run before init, because the annotated fields stay null until injection fills
            // them.
            ViewInjector.inject(this, root);
        }
        @Override
        public void init(PatientCheckListModel data, int pos, FactoryAdapter<PatientCheckListModel> adapter) {
            tvName.setText(data.name);
            tvTime.setText(data.time);
            tvHospitalName.setText(data.hospitalName);
            // Only types "1" to "3" set a label; any other or a missing type clears it.
            switch (data.type == null ? "" : data.type){
                case "1":
                    // Passing a resource id makes the TextView look up the string in its own
                    // resources.
                    tvType.setText(R.string.patient_check_title1);
                    break;
                case "2":
                    tvType.setText(R.string.patient_check_title2);
                    break;
                case "3":
                    tvType.setText(R.string.patient_check_title3);
                    break;
                default:
                    // Reached for values such as "5", "" or a null type. Setting null removes any
                    // label left from an earlier bind of this holder.
                    tvType.setText(null);
                    break;
            }
        }
    }
}
