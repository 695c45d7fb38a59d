/*
 * Shows circle news rows, each with an icon, title, content, date and an image whose visibility
 * follows the row's count. A row whose model has a non-zero resId shows that drawable as its icon.
 * Other rows fetch photo_path at 60 by 60 and cut it to a circle. Both view types use one layout
 * and one holder class.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.MultiTypeFactoryAdapter;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.BitmapUtils;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * 圈子新闻列表
 */
public class ListItemNewsAdapter extends MultiTypeFactoryAdapter<ListItemTitleNewsModel> {

    public ListItemNewsAdapter(Context context) {
        super(context);
    }

    public ListItemNewsAdapter(Context context, List<ListItemTitleNewsModel> list) {
        super(context, list);
    }

    /**
     * Matches ListItemTitleNewsModel.getType, which yields only 0 or 1. Both types still get the
     * same layout and holder below.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected int getChildLayoutId(int viewType) {
        // viewType is ignored, so a resId row and a fetched-photo row share this one layout.
        return R.layout.list_item_all_news;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemTitleNewsModel> createViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements MultiTypeViewHolderFactory<ListItemTitleNewsModel> {
        @InjectView(R.id.ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.date)
        TextView date;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.image)
        ImageView image;


        public ViewHolder(View view) {
            ViewInjector.inject(this, view);
        }

        @Override
        public void init(ListItemTitleNewsModel data, int position, MultiTypeFactoryAdapter<?> multiTypeFactoryAdapter) {
            // resId 0 means no local icon. Any other value is passed straight through as a
            // drawable id.
            if (data.resId != 0) {
                ico.setImageResource(data.resId);
            } else {
                PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
                // ic_face_none is shown while the photo loads and again if it fails.
                options.placeholder(R.drawable.ic_face_none).error(R.drawable.ic_face_none).setTargetHeight(60).setTargetWidth(60);
                options.setTransformation(new PicassoBitmapOptions.Transformation() {
                    @Override
                    public Bitmap transform(Bitmap b) {
                        return BitmapUtils.getCircleBitmap(b);
                    }

                    @Override
                    public String key() {
                        return "_circle";
                    }
                });

                ico.loadImage(data.photo_path, options, null);
            }
            title.setText(data.title);
            content.setText(data.content);
            // Every row, the friend-request row 0 too, shows the image when count is above 0.
            if (data.count > 0) {
                ViewUtils.setInvisible(image, false);
            } else {
                ViewUtils.setInvisible(image, true);
            }
            date.setText(data.date);
        }
    }
}
