/*
 * Feeds a sticky-header list of patient bookings. FactoryAdapter inflates each row from
 * list_item_order_patient and passes it to ViewHolder, which fills in name, age, time range and a
 * sex icon. getHeaderView builds a header from the model at the requested position, showing its
 * date and time description. getHeaderId tells the StickyListHeaders list which rows fall under
 * the same header.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Adapter for a sticky-header list of patients; rows come from the FactoryAdapter layout and
 * headers group rows by each model's dateMillis.
 */
public class PatientAdapter extends FactoryAdapter<PatientModel> implements StickyListHeadersAdapter {
    public PatientAdapter(Context context, List<PatientModel> items) {
        super(context, items);
    }

    /**
     * Finds the four row views once, when the holder is built, so binding a model only sets text
     * and images.
     */
    class ViewHolder extends ViewHolderFactoryAdapter<PatientModel> {
        TextView name;
        TextView age;
        TextView time;
        ImageView sex;

        public ViewHolder(View root){
            name = ViewInjector.findById(root, R.id.name);
            age = ViewInjector.findById(root, R.id.age);
            time = ViewInjector.findById(root,R.id.time);
            sex = ViewInjector.findById(root,R.id.sex);
        }

        @Override
        public void init(PatientModel model) {
            name.setText(model.name);
            // Appends the 岁 suffix, so an age of 30 shows as 30岁.
            age.setText(model.age+"岁");
            // Joins the two times with a tilde, so a start of 08:00 and an end of 09:00 show as
            // 08:00~09:00.
            time.setText(model.start_time+"~"+model.end_time);
            // Only a sex code of "1" gets the male icon, and every other value gets the female
            // icon. model.sex must be non-null, or equals throws NullPointerException.
            if(model.sex.equals("1")){
                sex.setImageResource(R.drawable.ico_man_select);
            }else{
                sex.setImageResource(R.drawable.ico_women_select);
            }

        }
    }

    /**
     * Static because it uses no adapter state. It is kept in the header view's tag so a header
     * view that is handed back can be refilled without looking up its views again.
     */
    static class HeaderViewHolder {
        TextView text_date;
        TextView text_time;

        public HeaderViewHolder(View root) {
            text_date = ViewInjector.findById(root, R.id.list_title);
            text_time = ViewInjector.findById(root, R.id.time_desc);
        }

        public void init(PatientModel model) {
            text_date.setText(model.date);
            text_time.setText(model.time_desc);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_order_patient;
    }

    @Override
    protected ViewHolderFactory<PatientModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // A null convertView means a new header view must be inflated and its holder attached as
        // the tag. Otherwise the tag is cast back to HeaderViewHolder, so that tag must never hold
        // anything else.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_sticky_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        PatientModel model = this.getItem(position);
        holder.init(model);
        return convertView;
    }

    /**
     * Rows whose dateMillis values are equal share one header, so the list must be sorted so that
     * equal dates sit next to each other.
     */
    @Override
    public long getHeaderId(int position) {
        // Reads the backing items list directly, so position must be a valid index into it.
        return this.items.get(position).dateMillis;
    }
}
