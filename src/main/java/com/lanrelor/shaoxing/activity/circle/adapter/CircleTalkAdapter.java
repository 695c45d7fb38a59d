/*
 * Feeds a list of CircleDetailsTalkingModel rows into six row kinds: ask and answer rows, each in
 * text, image and voice form. getChildLayoutId and createViewHolder map type numbers 0 to 5 to a
 * layout and a holder. Each holder's init fills its views from the row item and from one
 * CircleMessageModel shared by the whole adapter, which supplies names and avatars. Image holders
 * tag their image with its URL and register the adapter as click listener. onClick then opens
 * ImagesActivity over mUrls, the image URLs that initUrl collects from items of type 1 and 4.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.MediaFactoryAdapter;
import com.lanrelor.shaoxing.activity.adapter.MultiTypeFactoryAdapter;
import com.lanrelor.shaoxing.activity.circle.model.CircleDetailsTalkingModel;
import com.lanrelor.shaoxing.activity.circle.model.CircleMessageModel;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.home.ImagesActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.BitmapUtils;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CircleTalkAdapter extends MediaFactoryAdapter<CircleDetailsTalkingModel> implements View.OnClickListener {
    /**
     * URLs of every image row, in list order, rebuilt by initUrl. onClick uses this list both as
     * the gallery contents and to find the index of the tapped image.
     */
    private final ArrayList<String> mUrls = new ArrayList<String>();
    /**
     * Kept so onClick can build the ImagesActivity intent and start it.
     */
    final Context mContext;
    /**
     * Message-level model handed to every holder. Its send_ fields fill the name and avatar of
     * answer rows, and its accept_ fields do the same for ask rows.
     */
    private CircleMessageModel model;

    /**
     * initUrl reads items through getCount and getItem, so it is called only after super(context,
     * models). Without this call, mUrls would stay empty until the first notifyDataSetChanged.
     */
    public CircleTalkAdapter(Context context, List<CircleDetailsTalkingModel> models, CircleMessageModel model) {
        super(context, models);
        mContext = context;
        this.model = model;
        initUrl();

    }

    /**
     * Rebuilds mUrls from scratch by scanning every item. Only items of type 1 or 4 add their
     * content string; these are the same numbers getChildLayoutId maps to the ask and answer image
     * layouts. Example: items of types 0, 1, 4, 5 with contents t, a.jpg, b.jpg, v give mUrls
     * [a.jpg, b.jpg]. Duplicate contents are added once per item.
     */
    private void initUrl() {
        if (!mUrls.isEmpty()) {
            mUrls.clear();
        }
        int size = getCount();
        CircleDetailsTalkingModel model;
        for (int i = 0; i < size; i++) {
            model = getItem(i);
            // The two checks are separate, but an item has a single type, so each item adds at
            // most one URL.
            if (model.type == 1) {//询问图片
                mUrls.add(model.content);
            }
            if (model.type == 4) {//回答图片
                mUrls.add(model.content);
            }
        }

    }

    /**
     * Must equal the number of types handled in getChildLayoutId and createViewHolder, 0 to 5. A
     * type outside that range gets layout 0 and a null holder.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * Rebuilds the URL list on every data change so the indexes used by onClick follow the current
     * items. The base class is notified first, then the list is refreshed.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        initUrl();
    }

    /**
     * Directory given to the media base class, taken from the application-wide AppContext
     * recordDir.
     */
    @Override
    protected File getMediaDir() {
        return AppContext.getAppContext().recordDir;
    }

    /**
     * The left animation is voice_animation_ask, the same resource AskVoiceViewHolder returns from
     * getAnimationRes.
     */
    @Override
    protected int getLeftAnimation() {
        return R.anim.voice_animation_ask;
    }

    /**
     * The right animation is voice_animation, matching AnswerVoiceViewHolder.getAnimationRes.
     */
    @Override
    protected int gerRightAnimation() {
        return R.anim.voice_animation;
    }

    /**
     * Types 0 to 2 are ask rows and 3 to 5 are answer rows, each group in the order text, image,
     * voice. Any other type leaves layoutId at 0.
     */
    @Override
    protected int getChildLayoutId(int type) {
        int layoutId = 0;
        switch (type) {
            case 0:
                layoutId = R.layout.list_item_online_ask_text;
                break;
            case 1:
                layoutId = R.layout.list_item_online_ask_image;
                break;
            case 2:
                layoutId = R.layout.list_item_online_ask_voice;
                break;
            case 3:
                layoutId = R.layout.list_item_online_answer_text;
                break;
            case 4:
                layoutId = R.layout.list_item_online_answer_image;
                break;
            case 5:
                layoutId = R.layout.list_item_online_answer_voice;
                break;
            default:
                break;
        }

        return layoutId;
    }

    /**
     * Uses the same type numbering as getChildLayoutId. Voice holders also receive this adapter
     * for the MediaViewHolder constructor; the other holders get only the view and the shared
     * model. Unknown types return null.
     */
    @Override
    protected MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<CircleDetailsTalkingModel> createViewHolder(View convertView, int type) {
        MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<CircleDetailsTalkingModel> viewHolder = null;
        switch (type) {
            case 0:
                viewHolder = new AskTextViewHolder(convertView, model);
                break;
            case 1:
                viewHolder = new AskImageViewHolder(convertView, model);
                break;
            case 2:
                viewHolder = new AskVoiceViewHolder(this, convertView, model);
                break;
            case 3:
                viewHolder = new AnswerTextViewHolder(convertView, model);
                break;
            case 4:
                viewHolder = new AnswerImageViewHolder(convertView, model);
                break;
            case 5:
                viewHolder = new AnswerVoiceViewHolder(this, convertView, model);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    /**
     * Answer text row: the avatar and name come from the shared model's send_photo and send_name,
     * and the time and text come from the row item.
     */
    static class AnswerTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<CircleDetailsTalkingModel> {
        @InjectView(R.id.online_answer_text)
        TextView text;
        @InjectView(R.id.online_answer_time)
        TextView time;
        @InjectView(R.id.online_name_text)
        TextView name;
        @InjectView(R.id.online_answer_ico)
        NetworkedCacheableImageView ico;

        /**
         * Resolved once per holder from R.color.red, so init does not look the color up on every
         * bind.
         */
        private final int red;
        private CircleMessageModel model;

        public AnswerTextViewHolder(View view, CircleMessageModel circleMessageModel) {
            ViewInjector.inject(this, view);
            red = view.getContext().getResources().getColor(R.color.red);
            this.model = circleMessageModel;
        }

        /**
         * Inside init, model is the row item and this.model is the shared message model. Both
         * carry the same name, so the this qualifier decides which one is read.
         */
        @Override
        public void init(CircleDetailsTalkingModel model, int position, MultiTypeFactoryAdapter<?> adapter) {
            // Every avatar load uses ic_face_none both while loading and on error, with a 66 by 66
            // target size.
            PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ic_face_none)
                    .error(R.drawable.ic_face_none)
                    .setTargetHeight(66)
                    .setTargetWidth(66);
            // Avatar bitmaps pass through BitmapUtils.getCircleBitmap before display. All six
            // holders build this same transformation with the key "_circle".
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
            // The avatar is requested only when send_photo is non-empty; otherwise this code loads
            // nothing into ico.
            if (!TextUtils.isEmpty(this.model.send_photo)) {
                ico.loadImage(this.model.send_photo, options, null);
            }

            time.setText(model.create_time);
            name.setText(this.model.send_name);
            // When getType() returns 5, the row shows the msg_unknow string in red in place of
            // content. Any other type shows content as plain text.
            if (model.getType() == 5) {

                text.setText(R.string.msg_unknow);
                text.setTextColor(red);
            } else {
                text.setText(model.content);
            }
        }
    }

    /**
     * Answer image row: content is the image URL, loaded at a 66 by 66 target with its own
     * placeholder and error drawables. The image view is wired to the adapter's onClick.
     */
    static class AnswerImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<CircleDetailsTalkingModel> {
        @InjectView(R.id.online_answer_image)
        NetworkedCacheableImageView image;
        @InjectView(R.id.online_answer_time)
        TextView time;
        @InjectView(R.id.online_name_text)
        TextView name;
        @InjectView(R.id.online_answer_ico)
        NetworkedCacheableImageView ico;
        private CircleMessageModel model;

        public AnswerImageViewHolder(View view, CircleMessageModel model) {
            ViewInjector.inject(this, view);
            this.model = model;
        }

        @Override
        public void init(CircleDetailsTalkingModel model, int position, MultiTypeFactoryAdapter<?> adapter) {
            time.setText(model.create_time);
            PicassoBitmapOptions options = new PicassoBitmapOptions(image);
            options.placeholder(R.drawable.ico_image_default)
                    .error(R.drawable.ico_image_error)
                    .setTargetHeight(66)
                    .setTargetWidth(66)
                    .setKey("CircleTalkAdapter");
            image.loadImage(model.content, options, null);
            // The tag carries the URL that onClick reads back and looks up in mUrls. onClick
            // ignores views whose tag is null, so without this tag a tap would do nothing.
            image.setTag(model.content);
            name.setText(this.model.send_name);
            PicassoBitmapOptions bitmapOptionsAnswer = new PicassoBitmapOptions(ico);
            bitmapOptionsAnswer.placeholder(R.drawable.ic_face_none)
                    .error(R.drawable.ic_face_none)
                    .setTargetHeight(66)
                    .setTargetWidth(66);
            bitmapOptionsAnswer.setTransformation(new PicassoBitmapOptions.Transformation() {
                @Override
                public Bitmap transform(Bitmap bitmap) {
                    return BitmapUtils.getCircleBitmap(bitmap);
                }

                @Override
                public String key() {
                    return "_circle";
                }
            });
            if (!TextUtils.isEmpty(this.model.send_photo)) {
                ico.loadImage(this.model.send_photo, bitmapOptionsAnswer, null);
            }

            // The listener is set only when the adapter is a CircleTalkAdapter; with any other
            // adapter the image is tagged but no listener is set here.
            if (adapter instanceof CircleTalkAdapter) {
                image.setOnClickListener((CircleTalkAdapter) adapter);
            }
        }
    }

    /**
     * Answer voice row: playback is handled by MediaViewHolder, which this class supplies with its
     * voice, bar and root views and the answer-side animation.
     */
    static class AnswerVoiceViewHolder extends MediaViewHolder<CircleDetailsTalkingModel> {
        @InjectView(R.id.online_answer_time)
        TextView time;
        @InjectView(R.id.online_name_text)
        TextView name;
        @InjectView(R.id.online_answer_voice_load)
        ProgressBar bar;
        @InjectView(R.id.online_answer_voice_time)
        TextView voiceTime;
        @InjectView(R.id.online_answer_voice)
        View voice;
        @InjectView(R.id.online_answer_ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.online_answer_frame)
        View root;
        private CircleMessageModel model;


        public AnswerVoiceViewHolder(MediaFactoryAdapter<CircleDetailsTalkingModel> adapter, View view, CircleMessageModel model) {
            super(adapter);
            ViewInjector.inject(this, view);
            this.model = model;

        }

        @Override
        public void init(final CircleDetailsTalkingModel model, final int position, MediaFactoryAdapter<?> adapter) {
            // The base class receives the item, position and adapter before the row's own texts
            // and avatar are set.
            super.init(model, position, adapter);
            voiceTime.setText(model.voice_time);
            time.setText(model.create_time);
            name.setText(this.model.send_name);
            PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ic_face_none)
                    .error(R.drawable.ic_face_none)
                    .setTargetHeight(66)
                    .setTargetWidth(66);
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
            if (!TextUtils.isEmpty(this.model.send_photo)) {
                ico.loadImage(this.model.send_photo, options, null);
            }

        }

        @Override
        protected View getAnimationView() {
            return voice;
        }

        @Override
        protected View progress() {
            return bar;
        }

        /**
         * Returns 0 here and 1 in AskVoiceViewHolder, so MediaViewHolder can tell answer voice
         * rows from ask voice rows.
         */
        @Override
        protected int getViewType() {
            return 0;
        }

        @Override
        protected int getAnimationRes() {
            return R.anim.voice_animation;
        }

        @Override
        protected View getRootView() {
            return root;
        }

    }

    /**
     * Ask image row, built like the answer image row, except that the name and avatar come from
     * accept_name and accept_photo.
     */
    static class AskImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<CircleDetailsTalkingModel> {
        @InjectView(R.id.online_ask_image)
        NetworkedCacheableImageView image;
        @InjectView(R.id.online_ask_time)
        TextView time;
        @InjectView(R.id.online_ask_ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.online_name_text)
        TextView name;
        private CircleMessageModel model;

        public AskImageViewHolder(View view, CircleMessageModel model) {
            ViewInjector.inject(this, view);
            this.model = model;
        }

        @Override
        public void init(CircleDetailsTalkingModel model, int position, MultiTypeFactoryAdapter<?> adapter) {
            time.setText(model.create_time);
            name.setText(this.model.accept_name);
            // Ask rows call ViewUtils.setGone on the name view with false; no answer holder makes
            // this call.
            ViewUtils.setGone(name, false);
            PicassoBitmapOptions options = new PicassoBitmapOptions(image);
            options.placeholder(R.drawable.ico_image_default)
                    .error(R.drawable.ico_image_error)
                    .setTargetHeight(66)
                    .setTargetWidth(66)
                    .setKey("CircleTalkAdapter");
            image.loadImage(model.content, options, null);
            image.setTag(model.content);
            PicassoBitmapOptions bitmapOptions = new PicassoBitmapOptions(ico);
            bitmapOptions.placeholder(R.drawable.ic_face_none)
                    .error(R.drawable.ic_face_none)
                    .setTargetHeight(66)
                    .setTargetWidth(66);
            bitmapOptions.setTransformation(new PicassoBitmapOptions.Transformation() {
                @Override
                public Bitmap transform(Bitmap bitmap) {
                    return BitmapUtils.getCircleBitmap(bitmap);
                }

                @Override
                public String key() {
                    return "_circle";
                }
            });
            // Unlike the answer holders, this avatar load has no empty check on accept_photo.
            ico.loadImage(this.model.accept_photo, bitmapOptions, null);
            if (adapter instanceof CircleTalkAdapter) {
                image.setOnClickListener((CircleTalkAdapter) adapter);
            }
        }
    }

    /**
     * Ask text row: the name and avatar come from the accept_ fields of the shared model, and the
     * time and text come from the row item.
     */
    static class AskTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<CircleDetailsTalkingModel> {
        @InjectView(R.id.online_ask_text)
        TextView text;
        @InjectView(R.id.online_ask_time)
        TextView time;
        @InjectView(R.id.online_ask_ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.online_name_text)
        TextView name;
        private final int red;
        private CircleMessageModel model;

        public AskTextViewHolder(View view, CircleMessageModel model) {
            ViewInjector.inject(this, view);
            red = view.getContext().getResources().getColor(R.color.red);
            this.model = model;
        }

        @Override
        public void init(CircleDetailsTalkingModel model, int position, MultiTypeFactoryAdapter<?> adapter) {
            PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ic_face_none)
                    .error(R.drawable.ic_face_none)
                    .setTargetHeight(66)
                    .setTargetWidth(66);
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
            ico.loadImage(this.model.accept_photo, options, null);
            time.setText(model.create_time);
            ViewUtils.setGone(name, false);
            name.setText(this.model.accept_name);
            // Here a getType() of 3 shows the red msg_unknow text, whereas the answer text row
            // uses 5.
            if (model.getType() == 3) {

                text.setText(R.string.msg_unknow);
                text.setTextColor(red);
            } else {
                text.setText(model.content);
            }
        }
    }

    /**
     * Ask voice row, the mirror of AnswerVoiceViewHolder. It uses the ask-side views, the accept_
     * fields, view type 1 and voice_animation_ask.
     */
    static class AskVoiceViewHolder extends MediaViewHolder<CircleDetailsTalkingModel> {
        @InjectView(R.id.online_ask_voice)
        View voice;
        @InjectView(R.id.online_ask_voice_load)
        ProgressBar bar;
        @InjectView(R.id.online_ask_voice_time)
        TextView voiceTime;
        @InjectView(R.id.online_ask_ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.online_ask_time)
        TextView time;
        @InjectView(R.id.online_name_text)
        TextView name;
        @InjectView(R.id.online_ask_frame)
        View root;
        private CircleMessageModel model;


        public AskVoiceViewHolder(MediaFactoryAdapter<CircleDetailsTalkingModel> adapter, View view, CircleMessageModel model) {
            super(adapter);
            ViewInjector.inject(this, view);
            this.model = model;

        }

        @Override
        public void init(final CircleDetailsTalkingModel model, final int position, MediaFactoryAdapter<?> adapter) {
            super.init(model, position, adapter);
            voiceTime.setText(model.voice_time);
            name.setText(this.model.accept_name);
            ViewUtils.setGone(name, false);
            time.setText(model.create_time);
            PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ic_face_none)
                    .error(R.drawable.ic_face_none)
                    .setTargetHeight(66)
                    .setTargetWidth(66);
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

            ico.loadImage(this.model.accept_photo, options, null);

        }

        @Override
        protected View getAnimationView() {
            return voice;
        }

        @Override
        protected View progress() {
            return bar;
        }

        @Override
        protected int getViewType() {
            return 1;
        }

        @Override
        protected int getAnimationRes() {
            return R.anim.voice_animation_ask;
        }

        @Override
        protected View getRootView() {
            return root;
        }

    }

    /**
     * Opens the image gallery for any tagged view. The tag's string form is looked up in mUrls,
     * and the whole list is sent together with that index.
     */
    @Override
    public void onClick(View v) {
        Object o = v.getTag();
        if (o != null) {
            String url = o.toString();
            // indexOf returns the first match. With mUrls [a.jpg, b.jpg, a.jpg], a tap on either
            // a.jpg row gives 0, and a URL that is not in the list gives -1.
            int pos = mUrls.indexOf(url);
            Intent intent = new Intent(mContext, ImagesActivity.class);
            intent.putExtra("position", pos);
            // The list is copied into a String array of the same size for the "urls" extra.
            // ImagesActivity receives "position" and "urls" as its two extras.
            String[] objs = new String[mUrls.size()];
            mUrls.toArray(objs);
            intent.putExtra("urls", objs);
            mContext.startActivity(intent);
        }
    }
}
