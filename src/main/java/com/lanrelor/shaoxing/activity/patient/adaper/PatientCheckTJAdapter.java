/*
 * Lists health check reports as single lines of text. Each row is inflated from
 * list_item_single_text, and its ViewHolder is bound through ViewInjector. init shows only the
 * report's name.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckTJReportModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class PatientCheckTJAdapter extends FactoryAdapter<PatientCheckTJReportModel> {

    public PatientCheckTJAdapter(Context context, List<PatientCheckTJReportModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected ViewHolderFactory<PatientCheckTJReportModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    class ViewHolder implements ViewHolderFactory<PatientCheckTJReportModel>{
        @InjectView(R.id.text)
        TextView tvText;

        public ViewHolder(View root){
            ViewInjector.inject(this, root);
        }

        @Override
        public void init(PatientCheckTJReportModel data, int pos, FactoryAdapter<PatientCheckTJReportModel> adapter) {
            // Only the name is shown; no other field of the report model reaches the row.
            tvText.setText(data.name);
        }
    }
}
