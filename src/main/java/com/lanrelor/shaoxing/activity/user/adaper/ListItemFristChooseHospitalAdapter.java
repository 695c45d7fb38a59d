/*
 * Adapter for a list of hospitals that can be narrowed by typed text, where each row shows the
 * model's yymc in the plain text layout. getFilter hands out one lazily made DiseaseLetterFilter.
 * On its first run the filter copies the adapter's items into mOriginalValues, and every later run
 * matches against that copy. publishResults then swaps the matched list into items, so clearing
 * the text restores the full first list.
 */
package com.lanrelor.shaoxing.activity.user.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.user.model.FirstLoginChooseHospitalModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可按名称过滤的医院列表Adapter
 */
public class ListItemFristChooseHospitalAdapter extends FactoryAdapter<FirstLoginChooseHospitalModel> implements Filterable {
    private DiseaseLetterFilter mFilter;
    /**
     * Guards reads and writes of mOriginalValues, since Filter runs performFiltering on a worker
     * thread.
     */
    private final Object mLock = new Object();
    /**
     * Full list captured at the first filtering; it stays null until then.
     */
    private ArrayList<FirstLoginChooseHospitalModel> mOriginalValues;


    public ListItemFristChooseHospitalAdapter(Context context, List<FirstLoginChooseHospitalModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<FirstLoginChooseHospitalModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_text;
    }

    public Filter getFilter() {
        if (this.mFilter == null) {
            this.mFilter = new DiseaseLetterFilter();
        }
        return this.mFilter;
    }

    static class ViewHolder implements ViewHolderFactory<FirstLoginChooseHospitalModel> {
        @InjectView(R.id.text)
        TextView hospital_name;

        public ViewHolder(View view) {
            ViewInjector.inject(this, view);
        }

        @Override
        public void init(FirstLoginChooseHospitalModel t, int position,
                         FactoryAdapter<FirstLoginChooseHospitalModel> factory) {
            hospital_name.setText(t.yymc);

        }
    }

    @SuppressLint("DefaultLocale")
    private class DiseaseLetterFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The copy is taken only while mOriginalValues is null. Later filters therefore still
            // see every hospital, even after items has been replaced by a narrower result.
            if (ListItemFristChooseHospitalAdapter.this.mOriginalValues == null) {
                synchronized (ListItemFristChooseHospitalAdapter.this.mLock) {
                    ListItemFristChooseHospitalAdapter.this.mOriginalValues = new ArrayList(ListItemFristChooseHospitalAdapter.this.items);
                }
            }

            // Null or empty text returns a fresh copy of the whole list.
            if ((prefix == null) || (prefix.length() == 0)) {
                ArrayList list;
                synchronized (ListItemFristChooseHospitalAdapter.this.mLock) {
                    list = new ArrayList(ListItemFristChooseHospitalAdapter.this.mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Matches anywhere in the name, ignoring case. For example, the text "MIN" becomes
                // "min", which keeps a yymc of "Renmin" but drops "Central".
                String prefixString = prefix.toString().toLowerCase();
                ArrayList values;
                synchronized (ListItemFristChooseHospitalAdapter.this.mLock) {
                    values = new ArrayList(ListItemFristChooseHospitalAdapter.this.mOriginalValues);
                }
                int count = values.size();
                ArrayList newValues = new ArrayList();
                for (int i = 0; i < count; i++) {
                    FirstLoginChooseHospitalModel m = (FirstLoginChooseHospitalModel) values.get(i);
                    if (m.yymc.toLowerCase().contains(prefixString)) {
                        newValues.add(m);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Runs on the UI thread and replaces items with the result. An empty result calls
            // notifyDataSetInvalidated instead of notifyDataSetChanged.
            ListItemFristChooseHospitalAdapter.this.items = ((List) results.values);
            if (results.count > 0)
                ListItemFristChooseHospitalAdapter.this.notifyDataSetChanged();
            else
                ListItemFristChooseHospitalAdapter.this.notifyDataSetInvalidated();
        }
    }

}
