/*
 * Fills the rows of a consultation-patient list from ListItemConsultPatientModel items. The
 * adapter supplies the row layout and, for each row view, a ViewHolder that binds its views by
 * annotation. init then loads the user's photo as a 60 by 60 circular image, and sets the name,
 * the update time and a formatted ask count.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.consult.model.ListItemConsultPatientModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.BitmapUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemConsultPatientAdapter extends FactoryAdapter<ListItemConsultPatientModel> {
	/**
	 * Kept so that each ViewHolder can format strings from resources.
	 */
	private Context context;
	public ListItemConsultPatientAdapter(Context context,
			List<ListItemConsultPatientModel> items) {
		super(context, items);
		this.context = context;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory<ListItemConsultPatientModel> createFactory(View view) {
		return new ViewHolder(view,context);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_consult_patient;
	}

	static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ListItemConsultPatientModel> {

        @InjectView(R.id.iv_photo)
		NetworkedCacheableImageView ivPhoto;
        @InjectView(R.id.tv_name)
		TextView tvName;
        @InjectView(R.id.tv_time)
		TextView tvTime;
        @InjectView(R.id.tv_count)
		TextView tvCount;
		private Context context;

		public ViewHolder(View view, Context context) {
            // Binding has to happen before init, since init writes to the bound fields.
            ViewInjector.inject(this, view);
			this.context = context;
        }
		@Override
		public void init(final ListItemConsultPatientModel item, int postion,
				FactoryAdapter<ListItemConsultPatientModel> factoryAdapter) {

			PicassoBitmapOptions options = new PicassoBitmapOptions(ivPhoto);
			options.setTargetHeight(60).setTargetWidth(60).error(R.drawable.ic_face_none);
			// Each loaded photo is cropped to a circle by BitmapUtils before it is shown.
			options.setTransformation(new PicassoBitmapOptions.Transformation() {
				@Override
				public Bitmap transform(Bitmap source) {
					return BitmapUtils.getCircleBitmap(source);
				}
				@Override
				public String key() {
					// Identifies this circle transform; the question adapter uses the same key for
					// the same transform.
					return "_circle";
				}
			});


            ivPhoto.loadImage(item.user_photo,options,null);
			tvName.setText(item.user_name);
			tvTime.setText(item.update_time);
			// ask_times is passed as the format argument of the consult_patient_count string.
			tvCount.setText(context.getString(R.string.consult_patient_count,item.ask_times));
		}
	}

}
