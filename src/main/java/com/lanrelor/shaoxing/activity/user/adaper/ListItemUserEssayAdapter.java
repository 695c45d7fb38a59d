/*
 * Adapter for a user's essay list. Each row shows the essay title, and then, depending on whether
 * the essay is published, either an edit hint or its praise count with a point image.
 */
package com.lanrelor.shaoxing.activity.user.adaper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.user.model.UserEssayModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.util.List;

/**
 * 用户文章列表
 */
public class ListItemUserEssayAdapter extends FactoryAdapter<UserEssayModel> {

    public ListItemUserEssayAdapter(Context context, List<UserEssayModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<UserEssayModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_user_essay;
    }

    static class ViewHolder implements ViewHolderFactory<UserEssayModel> {

        @InjectView(R.id.point)
        ImageView point;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.count)
        TextView count;

        public ViewHolder(View view) {
            ViewInjector.inject(this, view);
        }

        @Override
        public void init(UserEssayModel t, int position, FactoryAdapter<UserEssayModel> factory) {
            content.setText(t.title);
            // An is_publish of "0" marks an unpublished essay: point is passed to
            // ViewUtils.setGone with true, and count shows the edit tip in amber. A null
            // is_publish throws a NullPointerException here.
            if (t.is_publish.equals("0")) {
                ViewUtils.setGone(point, true);
                count.setText(R.string.user_center_edit_tip);
                count.setTextColor(Color.rgb(216, 165, 29));//FFD8A51D
            } else {
                ViewUtils.setGone(point, false);
                count.setTextColor(Color.rgb(199, 199, 199));//FFc7c7c7
                // For example, praise_num 3 shows "3" and selects point, while 0 shows "0" and
                // clears the selection, so a reused row never keeps an old state.
                count.setText("" + t.praise_num);
                if (t.praise_num > 0) {
                    point.setSelected(true);
                } else {
                    point.setSelected(false);
                }
            }
        }
    }
}
