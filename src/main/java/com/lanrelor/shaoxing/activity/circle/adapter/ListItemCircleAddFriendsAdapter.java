/*
 * Shows candidate friends as rows whose action depends on each FriendsModel's friend_ship code.
 * FactoryAdapter inflates list_item_circle_friend_add through getLayoutResourceId and asks
 * createFactory for a ViewHolder per row. The holder's init then fills in the name, hospital,
 * department and a circular 80x80 photo. Code "2" shows an invite button that posts the model on
 * the event bus. Code "1" shows a greyed, unclickable already-added label. Code "0" shows a
 * clickable add button that starts a CircleAddFriendTask for the model's id.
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
import com.lanrelor.shaoxing.activity.circle.model.FriendsModel;
import com.lanrelor.shaoxing.activity.circle.task.CircleAddFriendTask;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.BitmapUtils;
import com.lanrelor.shaoxing.utils.BusProvider;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemCircleAddFriendsAdapter extends FactoryAdapter<FriendsModel> {
    private Context context;
    /**
     * Activity handed to every holder and passed as both constructor arguments of
     * CircleAddFriendTask when an add button is pressed.
     */
    private Activity target;

    public ListItemCircleAddFriendsAdapter(Activity target, Context context, List<FriendsModel> list) {
        super(context, list);
        this.context = context;
        this.target = target;
    }

    @Override
    protected ViewHolderFactory<FriendsModel> createFactory(View layout) {
        return new ViewHolder(layout, context, target);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_circle_friend_add;
    }


    static class ViewHolder implements ViewHolderFactory<FriendsModel> {
        Activity target;
        @InjectView(R.id.friend_photo)
        NetworkedCacheableImageView photo;
        @InjectView(R.id.friend_name)
        TextView name;
        @InjectView(R.id.friend_hospital)
        TextView hospital;
        @InjectView(R.id.friend_dept)
        TextView dept;
        @InjectView(R.id.add_friend)
        TextView add;
        @InjectView(R.id.invite_friend)
        TextView invite;

        private AppConfig appConfig;
        private Context context;

        /**
         * Views are injected first, so the fields are set before any init call. The context and
         * target come from the adapter, so all rows share them.
         */
        public ViewHolder(View layout, Context context, Activity target) {
            ViewInjector.inject(this, layout);
            this.context = context;
            this.target = target;
            appConfig = AppConfig.getInstance(context);
        }

        @Override
        @SuppressLint({"NewApi", "ResourceAsColor"})
        public void init(final FriendsModel model, int position, FactoryAdapter<FriendsModel> adapter) {

            name.setText(model.real_name);
            hospital.setText(model.hospital_name);
            dept.setText(model.department);

            // The photo is requested at 80x80, falls back to ic_face_none on error, and is cropped
            // to a circle by BitmapUtils. The key "_circle" identifies that transformation.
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

            // friend_ship must not be null, because equals is called on it directly.
            if (model.friend_ship.equals("2")) {
                // 邀请：把好友对象发到事件总线
                ViewUtils.setGone(add, true);
                ViewUtils.setGone(invite, false);
                invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.post(model);
                    }
                });
            } else {
                ViewUtils.setGone(add, false);
                ViewUtils.setGone(invite, true);
                if (model.friend_ship.equals("1")) {
                    // Already a friend: the background is removed, the text is greyed to
                    // rgb(199,199,199) and clicks are turned off, so the row reads as a status and
                    // not as an action.
                    add.setBackground(null);
                    add.setText(R.string.circle_friends_is_add);
                    add.setTextColor(Color.rgb(199, 199, 199));
                    add.setClickable(false);
                } else if (model.friend_ship.equals("0")) {

                    ViewUtils.setGone(add, false);
                    ViewUtils.setGone(invite, true);
                    //可添加
                    add.setBackground(context.getResources()
                            .getDrawable(R.drawable.bg_button_border));
                    // Restores the bordered background, the blue rgb(77,157,236) text and
                    // clickability, undoing the look set for code "1".
                    add.setText(R.string.circle_friends_add);
                    add.setTextColor(Color.rgb(77, 157, 236));
                    add.setClickable(true);
                    add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends a friend request for the model's id, cast from its stored type
                            // to int, with the fixed second argument 1.
                            new CircleAddFriendTask(target, target).setClass((int) model.id, 1).requestIndex();
                        }
                    });
                }
            }

        }
    }
}
