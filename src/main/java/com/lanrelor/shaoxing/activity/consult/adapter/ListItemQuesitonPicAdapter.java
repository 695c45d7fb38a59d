/*
 * Shows consult case pictures, one per row, by giving FactoryAdapter a row layout id and a holder
 * built from a row view. The holder binds its image view when it is created, and init then loads
 * each item's file_address into that view.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.content.Context;
import android.view.View;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.consult.model.ConsultPatientCaseModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * 会诊图片展示
 */
public class ListItemQuesitonPicAdapter extends FactoryAdapter<ConsultPatientCaseModel> {
    public ListItemQuesitonPicAdapter(Context context, List<ConsultPatientCaseModel> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_question_pic;
    }

    @Override
    protected ViewHolderFactory<ConsultPatientCaseModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holds the row's image view; the constructor must bind pic before init runs, because init
     * uses pic directly.
     */
    static class ViewHolder implements ViewHolderFactory<ConsultPatientCaseModel> {
        @InjectView(R.id.pic)
        NetworkedCacheableImageView pic;

        public ViewHolder(View view) {
            // Fills the @InjectView field pic from this row view.
            ViewInjector.inject(this, view);
        }

        @Override
        public void init(ConsultPatientCaseModel item, int position, FactoryAdapter<ConsultPatientCaseModel> factoryAdapter) {
            // Asks for the image at an 80 by 80 target size and passes null as the third argument;
            // file_address is passed on exactly as the item holds it, even when it is null.
            pic.loadImage(item.file_address, new PicassoBitmapOptions(pic).setTargetWidth(80).setTargetHeight(80), null );
        }
    }
}
