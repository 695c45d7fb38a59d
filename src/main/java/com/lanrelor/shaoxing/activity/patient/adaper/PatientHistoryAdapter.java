/*
 * Lists a patient's earlier bookings in list_item_text2 rows. Each row shows the reservation date
 * on its first line and the time description on its second.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientTimeModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class PatientHistoryAdapter extends FactoryAdapter<PatientTimeModel> {

    public PatientHistoryAdapter(Context context, List<PatientTimeModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_text2;
    }

    @Override
    protected ViewHolderFactory<PatientTimeModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    /**
     * Static, since binding needs nothing from the enclosing adapter.
     */
    static class ViewHolder implements ViewHolderFactory<PatientTimeModel> {

        @InjectView(R.id.text)
        TextView date;
        @InjectView(R.id.text2)
        TextView time;

        public ViewHolder(View root){
            // Fills date and time from the text and text2 ids; both must exist in the row layout
            // or injection throws.
            ViewInjector.inject(this, root);
        }

        @Override
        public void init(PatientTimeModel data, int pos, FactoryAdapter<PatientTimeModel> adapter) {
            date.setText(data.reserveDate);
            time.setText(data.timeDesc);
        }
    }
}
