/*
 * Adapter for the list of chosen hospitals, built on FactoryAdapter. It names the row layout, and
 * for each row view it creates a ViewHolder whose init fills the row from a
 * FirstLoginHospitalDetailModel.
 */
package com.lanrelor.shaoxing.activity.user.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.user.model.FirstLoginHospitalDetailModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class ListItemFristChoiceHospitalAdapter extends FactoryAdapter<FirstLoginHospitalDetailModel> {

    public ListItemFristChoiceHospitalAdapter(Context context, List<FirstLoginHospitalDetailModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<FirstLoginHospitalDetailModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_first_choice_hospital;
    }

    /**
     * Holds the row's views, bound in the constructor through ViewInjector, so init can refill
     * them for each model without looking them up again.
     */
    static class ViewHolder implements ViewHolderFactory<FirstLoginHospitalDetailModel> {


        @InjectView(R.id.check)
        ImageView check;
        @InjectView(R.id.hospital_name)
        TextView hospital_name;
        @InjectView(R.id.dept_name)
        TextView dept_name;

        public ViewHolder(View view) {
            ViewInjector.inject(this, view);
        }

        @Override
        public void init(FirstLoginHospitalDetailModel model, int position, FactoryAdapter<FirstLoginHospitalDetailModel> factory) {

            // Both branches set the selected state, so a reused row never keeps the check mark of
            // the model it showed before. isCheck true selects the check image.
            if (model.isCheck) {
                check.setSelected(true);
            } else {
                check.setSelected(false);
            }
            hospital_name.setText(model.hosp_name);
            dept_name.setText(model.dept_name);
        }
    }
}
