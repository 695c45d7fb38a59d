/*
 * Adapter for the user comment list. Each row shows the commenter's real name, the comment text
 * and its score as stars, filled from a UserCommentModel by ViewHolder.init.
 */
package com.lanrelor.shaoxing.activity.user.adaper;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.user.model.UserCommentModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

/**
 * 用户评价列表
 */
public class ListItemUserCommentAdapter extends FactoryAdapter<UserCommentModel> {

    public ListItemUserCommentAdapter(Context context, List<UserCommentModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<UserCommentModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_user_comment;
    }

    static class ViewHolder implements ViewHolderFactory<UserCommentModel> {

        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.score)
        RatingBar score;

        public ViewHolder(View view) {
            ViewInjector.inject(this, view);
        }

        @Override
        public void init(UserCommentModel t, int position, FactoryAdapter<UserCommentModel> factory) {
            name.setText(t.real_name);
            content.setText(t.content);
            // score is a string parsed to a float; for example, "4.5" gives 4.5. A non-numeric
            // value throws a NumberFormatException and null throws a NullPointerException.
            score.setRating(Float.parseFloat(t.score));
            // Makes the rating bar display-only, so the user cannot change the shown score by
            // touching it.
            score.setIsIndicator(true);
        }
    }
}
