/*
 * Turns a list of CircleNewsDB records into rows showing a colleague's round photo, name,
 * department and hospital, plus a button to accept the relation. getLayoutResourceId gives the row
 * layout and createFactory gives a holder for each row. The holder binds its widgets through
 * ViewInjector, and init fills them from one record. The activity from the three-argument
 * constructor is passed to every holder and used to build the request sent when the button is
 * pressed.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.db.CircleNewsDB;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.BitmapUtils;

import java.util.List;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * 同事列表
 */
public class ListItemNewFriendsAdapter extends FactoryAdapter<CircleNewsDB> {

    /**
     * With this constructor target stays null, so each holder gets a null activity for its request
     * builder.
     */
    public ListItemNewFriendsAdapter(Context context) {
        super(context);
    }

    private Activity target;

    public ListItemNewFriendsAdapter(Context context, Activity target, List<CircleNewsDB> list) {
        super(context, list);
        this.target = target;
    }

    /**
     * Every holder shares the one activity held in target.
     */
    @Override
    protected ViewHolderFactory<CircleNewsDB> createFactory(View view) {
        return new ViewHolder(view, target);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_circle_friend_add;
    }

    static class ViewHolder implements ViewHolderFactory<CircleNewsDB> {
        @InjectView(R.id.friend_photo)
        NetworkedCacheableImageView friend_photo;
        @InjectView(R.id.friend_name)
        TextView friend_name;
        @InjectView(R.id.friend_dept)
        TextView friend_dept;
        @InjectView(R.id.friend_hospital)
        TextView friend_hospital;
        @InjectView(R.id.add_friend)
        TextView add;
        @InjectView(R.id.invite_friend)
        TextView refuse;


        private Activity target;

        /**
         * Widgets are injected before target is stored, and init relies on both.
         */
        public ViewHolder(View view, Activity target) {
            ViewInjector.inject(this, view);
            this.target = target;
        }

        @Override
        @SuppressLint("NewApi")
        public void init(final CircleNewsDB data, int position, FactoryAdapter<CircleNewsDB> listFactoryAdapter) {
            // The photo is requested at 80 by 80 and cut to a circle. ic_face_none is shown when
            // loading fails.
            PicassoBitmapOptions options = new PicassoBitmapOptions(friend_photo);
            options.setTargetHeight(80).setTargetWidth(80).error(R.drawable.ic_face_none);
            options.setTransformation(new PicassoBitmapOptions.Transformation() {
                @Override
                public Bitmap transform(Bitmap b) {
                    return BitmapUtils.getCircleBitmap(b);
                }

                // Names the circle transformation, so Picasso can tell its output apart from an
                // untransformed image of the same source.
                @Override
                public String key() {
                    return "_circle";
                }
            });
            friend_photo.loadImage(data.photo, options, null);
            friend_name.setText(data.doctor_name);
            friend_dept.setText(data.dept_name);
            friend_hospital.setText(data.hospital_name);
            // The label is reset on every bind because the friend branch below overwrites it with
            // the already-agreed text.
            add.setText(R.string.circle_friends_agress);

            // A new builder is made on each bind and captured by the click listener. It sends
            // friend_id from the record, and its parse step hands back the bound record itself
            // instead of anything read from the JSON response.
            final RequestBuilder builder = new RequestBuilder(target, target).api("api.doctor.add.relationship")
                    .param("friend_id", data.id).setParse(new RequestBuilder.RequestParse() {
                        @Override
                        public Object parse(JSONObject jsonObject) {
                            return data;
                        }
                    });
            add.setClickable(false);
            // Pressing the button adds type 2 to this row's builder and sends it through
            // requestIndex.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //同意
                    builder.param("type", 2).requestIndex();
                }
            });
            // Throws if is_friend is null. A reused row gets the layout's border and text colour
            // back when the item is not a friend.
            if (data.is_friend.equals("1")) {
                // Clearing the background drops the border, so an already-agreed row reads as
                // plain grey text.
                add.setBackground(null);
                add.setText(R.string.circle_friends_agress_already);
                add.setTextColor(Color.GRAY);
                add.setClickable(false);

            } else {
                add.setBackgroundResource(R.drawable.bg_button_border);
                add.setTextColor(add.getResources().getColor(R.color.head));
            }
        }
    }
}
