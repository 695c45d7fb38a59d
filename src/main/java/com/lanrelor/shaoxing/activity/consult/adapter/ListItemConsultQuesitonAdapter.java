/*
 * Fills the rows of the consultation-question list that ConsultQuestionFragment shows, from
 * ListItemConsultQuestionModel items. The adapter supplies the row layout and builds one
 * ViewHolder for each row view. The holder binds its views by annotation. init then sets the name,
 * time and last message, shows an unread badge only in one case, and loads the patient photo as an
 * 80 by 80 circle.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.consult.model.ListItemConsultQuestionModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.BitmapUtils;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemConsultQuesitonAdapter extends FactoryAdapter<ListItemConsultQuestionModel> {
	/**
	 * Kept so that each ViewHolder receives the same context.
	 */
	private Context context;

	public ListItemConsultQuesitonAdapter(Context context,
			List<ListItemConsultQuestionModel> items) {
		super(context, items);
		this.context = context;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory<ListItemConsultQuestionModel> createFactory(View view) {
		return new ViewHolder(view, context);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_consult_question;
	}

	static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ListItemConsultQuestionModel> {

        @InjectView(R.id.photo)
        NetworkedCacheableImageView photo;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.conent)
        TextView conent;
        @InjectView(R.id.tv_status)
        TextView tvStatus;

		private Context context;

		public ViewHolder(View view, Context context) {
            ViewInjector.inject(this, view);
			this.context = context;
        }

		@Override
		public void init(ListItemConsultQuestionModel item, int postion, FactoryAdapter<ListItemConsultQuestionModel> factoryAdapter) {

            name.setText(item.real_name);
            time.setText(item.update_time);
			conent.setText(item.lastMessage);

			// The badge shows only when is_read is "0", last_reply is "2" and unread is positive.
			// For example, is_read "0", last_reply "2" and unread 3 shows 3, while unread 0 or any
			// other is_read hides it.
			if("0".equals(item.is_read)&&"2".equals(item.last_reply)&&item.unread>0){
				// Appending an empty string turns the int count into text, because passing the int
				// directly to setText would be taken as a resource id.
				tvStatus.setText(item.unread + "");
				// Both branches set visibility, so the badge never keeps the state from an earlier
				// init call on this holder.
				ViewUtils.setGone(tvStatus,false);
			}else {
				ViewUtils.setGone(tvStatus,true);
			}

            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            // Same circle crop and fallback drawable as the patient list, but requested at 80 by
            // 80 instead of 60.
            options.setTargetHeight(80).setTargetWidth(80).error(R.drawable.ic_face_none);
            options.setTransformation(new PicassoBitmapOptions.Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    return BitmapUtils.getCircleBitmap(source);
                }
                @Override
                public String key() {
                    return "_circle";
                }
            });
            photo.loadImage(item.patient_photo,options,null);
		}
	}

}
