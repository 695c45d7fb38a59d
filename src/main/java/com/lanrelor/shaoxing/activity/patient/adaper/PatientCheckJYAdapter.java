/*
 * Lists lab test results. Each row comes from list_item_jy_detail and gets a ViewHolder whose
 * annotated fields are bound through ViewInjector. init then writes one PatientCheckJYResultModel
 * into those views. Name and result are shown as they are, while the reference range and unit get
 * Chinese labels. The except code picks a high icon, a low icon or no icon.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckJYResultModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class PatientCheckJYAdapter extends FactoryAdapter<PatientCheckJYResultModel>{

    public PatientCheckJYAdapter(Context context, List<PatientCheckJYResultModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_jy_detail;
    }

    @Override
    protected ViewHolderFactory<PatientCheckJYResultModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    class ViewHolder implements ViewHolderFactory<PatientCheckJYResultModel>{
        @InjectView(R.id.name)
        TextView tvName;
        @InjectView(R.id.result)
        TextView tvResult;
        @InjectView(R.id.value)
        TextView tvValue;
        @InjectView(R.id.unit)
        TextView tvUnit;
        @InjectView(R.id.except)
        ImageView ivExcept;
        public ViewHolder(View view){
            // Must run before init, because the annotated fields stay null until injection fills
            // them.
            ViewInjector.inject(this,view);
        }
        @Override
        public void init(PatientCheckJYResultModel data, int pos, FactoryAdapter<PatientCheckJYResultModel> adapter) {
            tvName.setText(data.name);
            tvResult.setText(data.result);
            tvValue.setText("参考范围："+data.value);
            tvUnit.setText("单位："+data.unit);
            // Code "3" shows the high icon and "4" the low icon. Any other value clears the image,
            // so no flag is left over from an earlier bind of this holder. data.except must be
            // non-null.
            if(data.except.equals("3")){
                ivExcept.setImageResource(R.drawable.ico_check_datas_hight);
            }else if(data.except.equals("4")){
                ivExcept.setImageResource(R.drawable.ico_check_datas_low);
            }else{
                ivExcept.setImageDrawable(null);
            }

        }
    }
}
