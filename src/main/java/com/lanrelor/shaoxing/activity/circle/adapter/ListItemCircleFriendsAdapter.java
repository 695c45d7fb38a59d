/*
 * Lists friends grouped by first letter, with a sticky header per group and a letter-to-position
 * index for jumping to a group. FactoryAdapter inflates list_item_circle_friend, and its
 * ViewHolder fills each row. The sticky-list library calls getHeaderId to find where groups change
 * and getHeaderView to draw the letter. Every notifyDataSetChanged rebuilds the index, so getIndex
 * reflects the data as of the last such call.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.db.CircleFriendsDB;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.BitmapUtils;

import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemCircleFriendsAdapter extends FactoryAdapter<CircleFriendsDB> implements StickyListHeadersAdapter {
    /**
     * Maps a group letter, held as a string, to the position where that group starts. Only items
     * with resid 0 contribute.
     */
    private HashMap<String, Integer> indexs = new HashMap<>();

    public ListItemCircleFriendsAdapter(Context context, List<CircleFriendsDB> list) {
        super(context, list);
    }

    @Override
    public void notifyDataSetChanged() {
        // The super call runs first and the index is rebuilt after it. Until this method runs,
        // getIndex answers from the old data.
        super.notifyDataSetChanged();
        updateIndex();
    }

    private void updateIndex() {
        indexs.clear();
        int count = getCount();
        // The value 0 is the starting "no group yet" marker. An entry is stored only when the
        // letter differs from the previous counted item, so the list is expected to be sorted by
        // letter. For example, letters A, A, B at positions 0 to 2 store A→0 and B→2.
        char group = 0;
        for (int i = 0; i < count; i++) {
            char hc;
            CircleFriendsDB item = getItem(i);
            // Items with a nonzero resid are skipped entirely and do not change the current group.
            if (item.resid == 0) {
                if (TextUtils.isEmpty(item.name_letter)) {
                    hc = '#';
                } else {
                    hc = item.name_letter.charAt(0);
                }
                if (hc != group) {
                    group = hc;
                    indexs.put(String.valueOf(hc), i);
                }
            }
        }
    }

    /**
     * The lookup uses text.toString(), so text must be non-null and must match a single stored
     * letter such as "A" or "#".
     */
    public int getIndex(CharSequence text) {
        // Unknown letters give -1.
        Integer groupIndex = indexs.get(text.toString());
        return groupIndex == null ? -1 : groupIndex;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup container) {
        // Reuses the holder stored in a recycled header view's tag. Otherwise it inflates the
        // header layout and tags the new view with a fresh holder.
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_sticky_header, container, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.init(getItem(position));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        CircleFriendsDB item = getItem(position);
        // 35 is the char code of '#', so items with an empty letter share one header id with items
        // whose letter is '#'. This matches the "#" title from HeaderViewHolder.init. Only the
        // first character counts, and 'a' and 'A' form separate groups.
        return TextUtils.isEmpty(item.name_letter) ? 35 : item.name_letter.charAt(0);
    }

    @Override
    protected ViewHolderFactory<CircleFriendsDB> createFactory(View layout) {
        return new ViewHolder(layout);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_circle_friend;
    }


    static class ViewHolder implements ViewHolderFactory<CircleFriendsDB> {

        @InjectView(R.id.friend_photo)
        NetworkedCacheableImageView photo;
        @InjectView(R.id.friend_name)
        TextView name;
        @InjectView(R.id.friend_hospital)
        TextView hospital;
        @InjectView(R.id.friend_dept)
        TextView dept;

        public ViewHolder(View layout) {
            ViewInjector.inject(this, layout);
        }

        @Override
        public void init(CircleFriendsDB model, int position, FactoryAdapter<CircleFriendsDB> adapter) {
            name.setText(model.real_name);
            hospital.setText(model.hospital_name);
            dept.setText(model.department);

            // Same 80x80 request as the add-friend rows: ic_face_none on error, and a circle crop
            // keyed "_circle".
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.setTargetHeight(80).setTargetWidth(80).error(R.drawable.ic_face_none);
            options.setTransformation(new PicassoBitmapOptions.Transformation() {
                @Override
                public Bitmap transform(Bitmap bitmap) {
                    return BitmapUtils.getCircleBitmap(bitmap);
                }

                @Override
                public String key() {
                    return "_circle";
                }
            });
            photo.loadImage(model.photo, options, null);
        }
    }

    static class HeaderViewHolder {
        @InjectView(R.id.list_title)
        TextView text;

        public HeaderViewHolder(View view) {
            ViewInjector.inject(this, view);
        }

        public void set(CharSequence title) {
            text.setText(title);
        }

        /**
         * Mirrors getHeaderId: an empty name_letter shows "#", otherwise the first character is
         * shown.
         */
        public void init(CircleFriendsDB model) {
            set(TextUtils.isEmpty(model.name_letter) ? "#" : String.valueOf(model.name_letter.charAt(0)));
        }
    }
}
