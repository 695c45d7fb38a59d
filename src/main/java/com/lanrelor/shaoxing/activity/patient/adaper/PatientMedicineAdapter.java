/*
 * Lists a patient's prescribed medicines, one MedicineModel per layout_patient_medicine row. Each
 * ViewHolder binds its views through ViewInjector and fetches AppConfig using the application
 * context the adapter keeps. init shows the medicine name, the quantity and dosage with Chinese
 * labels, and the time.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.MedicineModel;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class PatientMedicineAdapter extends FactoryAdapter<MedicineModel>{
    private final Context context;
    public PatientMedicineAdapter(Context context, List<MedicineModel> items) {
        super(context, items);
        // Keeps the application context rather than the context passed in, so holders made later
        // share one app-wide context.
        this.context = context.getApplicationContext();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_patient_medicine;
    }

    @Override
    protected ViewHolderFactory<MedicineModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    public class ViewHolder implements ViewHolderFactory<MedicineModel>{
        @InjectView(R.id.medicine_name)
        TextView tvMedicineName;
        @InjectView(R.id.medicine_use)
        TextView tvMedicineUse;
        @InjectView(R.id.medicine_num)
        TextView tvMedicineNum;
        @InjectView(R.id.dept_name)
        TextView tvDeptName;
        @InjectView(R.id.hospital_name)
        TextView tvHosName;
        @InjectView(R.id.time)
        TextView tvTime;

        AppConfig config;

        public ViewHolder(View root){
            ViewInjector.inject(this, root);
            // The qualified this reaches the enclosing adapter's context, which is possible
            // because ViewHolder is an inner, non-static class.
            config = AppConfig.getInstance(PatientMedicineAdapter.this.context);
        }

        @Override
        public void init(MedicineModel data, int pos, FactoryAdapter<MedicineModel> adapter) {
            tvMedicineName.setText(data.medicineName);
            // Labels are joined as plain text, so a quantity of 2 shows as 数量:2.
            tvMedicineNum.setText("数量:"+data.medicineNum);
            tvMedicineUse.setText("用量："+data.medicineUse);
            tvTime.setText(data.time);
        }
    }
}
