/*
 * Shows DeptModel items as one-line rows. FactoryAdapter inflates list_item_single_text from
 * getLayoutResourceId, createFactory wraps each row in a ViewHolder, and init writes the
 * department name into its text view.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.circle.model.DeptModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class ListItemCircleInHospitalDeptAdapter extends FactoryAdapter<DeptModel> {

    public ListItemCircleInHospitalDeptAdapter(Context context, List<DeptModel> list) {
        super(context, list);
    }

    @Override
    protected ViewHolderFactory<DeptModel> createFactory(View layout) {
        return new ViewHolder(layout);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_single_text;
    }

    static class ViewHolder implements ViewHolderFactory<DeptModel> {
        @InjectView(R.id.text)
        TextView text;

        /**
         * Injection binds text before init runs, so a layout without that view fails here and not
         * on first bind.
         */
        public ViewHolder(View layout) {
            ViewInjector.inject(this, layout);
        }

        @Override
        public void init(DeptModel model, int position, FactoryAdapter<DeptModel> adapter) {
            // Only dept_name is shown; no other field of the model reaches the row.
            text.setText(model.dept_name);
        }
    }
}
