/*
 * Feeds a consultation conversation to a list as nine row kinds: ask text, image and voice, the
 * matching answer kinds, a rating comment and two recall notices, mapping each kind number to a
 * layout and a holder. The question under discussion sits in the static field model, which the
 * holders read for names, patient ids and the question card, so the adapter constructed last
 * decides what they all show. Image rows tag their view with the file URL and route taps to
 * onClick, which opens a gallery over mUrls. Text rows tag their view with the message and route
 * long presses to onLongClick, whose popup posts ConsultBackEvent on the bus. mUrls is rebuilt on
 * construction and in notifyDataSetChanged, so data changes must pass through that method for the
 * gallery to stay in step.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.MediaFactoryAdapter;
import com.lanrelor.shaoxing.activity.adapter.MultiTypeFactoryAdapter;
import com.lanrelor.shaoxing.activity.consult.model.ConsultBackEvent;
import com.lanrelor.shaoxing.activity.consult.model.ConsultPatientConsultModel;
import com.lanrelor.shaoxing.activity.consult.model.ConsultQuestionModel;
import com.lanrelor.shaoxing.activity.patient.PatientRecordActivity;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.home.ImagesActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.BitmapUtils;
import com.lanrelor.shaoxing.utils.BusProvider;
import com.linearlistview.LinearListView;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * The adapter implements the click and long-click listeners itself, so holders attach it directly
 * instead of creating a listener per row; they do so only after checking that the adapter is a
 * ConsultDetailsAdapter.
 */
public class ConsultDetailsAdapter extends MediaFactoryAdapter<ConsultPatientConsultModel> implements View.OnClickListener, View.OnLongClickListener {


    /**
     * Holds only the most recently shown popup; each initPop call replaces it.
     */
    public PopupWindow popupWindow;
    /**
     * File URLs of image messages in list order, so an index here is the ordinal of an image among
     * all image messages, which is the position the gallery opens at.
     */
    private final ArrayList<String> mUrls;
    /**
     * Static, so it is shared by every adapter instance and readable from the static nested
     * holders without an adapter reference. Each constructor call overwrites it.
     */
    static ConsultQuestionModel model;
    private Context mContext;

    /**
     * Inserts an empty model at index 0 of the caller's list, mutating that list in place.
     * AskTextViewHolder renders position 0 from the question model rather than from its item, so
     * the placeholder only holds the slot. initUrl runs last because it fills the mUrls list
     * created just before.
     */
    public ConsultDetailsAdapter(Context context, List<ConsultPatientConsultModel> data, ConsultQuestionModel questionModel) {
        super(context, data);
        data.add(0, new ConsultPatientConsultModel());
        mUrls = new ArrayList<>();
        mContext = context;
        model = questionModel;
        initUrl();
    }

    /**
     * Walks every item and keeps file_address for types 1 and 4, the same numbers getChildLayoutId
     * maps to the ask and answer image layouts. Example: types 0, 1, 3, 4, 1 give three URLs, and
     * the image at list index 3 is the second of them, gallery position 1.
     */
    private void initUrl() {
        if (!mUrls.isEmpty()) {
            mUrls.clear();
        }
        int size = getCount();
        for (int i = 0; i < size; i++) {
            ConsultPatientConsultModel item = getItem(i);
            if (item.type == 1 || item.type == 4) {
                mUrls.add(item.file_address);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every number that getChildLayoutId and createViewHolder handle, 0 through 8;
        // Android list adapters expect each item type to lie below this count.
        return 9;
    }

    @Override
    public void notifyDataSetChanged() {
        // mUrls is rebuilt after the base refresh; refreshing the data any other way would leave
        // the gallery with stale URLs and positions.
        super.notifyDataSetChanged();
        initUrl();
    }

    @Override
    protected File getMediaDir() {
        return AppContext.getAppContext().recordDir;
    }

    /**
     * The left side uses the ask animation and gerRightAnimation the answer one, matching the
     * getAnimationRes of the ask and answer voice holders.
     */
    @Override
    protected int getLeftAnimation() {
        return R.anim.voice_animation_ask;
    }

    @Override
    protected int gerRightAnimation() {
        return R.anim.voice_animation;
    }

    /**
     * Maps a kind number to its row layout: 0 to 2 are ask text, image and voice; 3 to 5 are the
     * answer versions; 6 is comments; 7 and 8 share the recall layout. Any other number yields 0
     * rather than a layout.
     */
    @Override
    protected int getChildLayoutId(int viewType) {
        int res = R.layout.list_item_online_ask_back_success;
        switch (viewType) {
            case 0:
                res = R.layout.list_item_online_ask_text;
                break;
            case 1:
                res = R.layout.list_item_online_ask_image;
                break;
            case 2:
                res = R.layout.list_item_online_ask_voice;
                break;
            case 3:
                res = R.layout.list_item_online_answer_text;
                break;
            case 4:
                res = R.layout.list_item_online_answer_image;
                break;
            case 5:
                res = R.layout.list_item_online_answer_voice;
                break;
            case 6:
                res = R.layout.list_item_online_ask_comments;
                break;
            case 7:
            case 8:
                res = R.layout.list_item_online_ask_back_success;
                break;
            default:
                res = 0;
                break;
        }
        return res;
    }

    @Override
    protected MultiTypeViewHolderFactory<ConsultPatientConsultModel> createViewHolder(View view, int viewType) {
        MultiTypeViewHolderFactory<ConsultPatientConsultModel> holder = null;
        switch (viewType) {
            case 0:
                holder = new AskTextViewHolder(view, mContext, model);
                break;
            case 1:
                holder = new AskImageViewHolder(view, mContext);
                break;
            case 2:
                holder = new AskVoiceViewHolder(this, view, mContext);
                break;
            case 3:
                holder = new AnswerTextViewHolder(view, mContext, model);
                break;
            case 4:
                holder = new AnswerImageViewHolder(view, mContext);
                break;
            case 5:
                holder = new AnswerVoiceViewHolder(this, view, mContext);
                break;
            case 6:
                holder = new CommentsViewHolder(view, mContext, model);
                break;
            case 7:
            case 8:
                holder = new BackViewHolder(view, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            String tagToStr = tag.toString();
            int position = mUrls.indexOf(tagToStr);
            Intent intent = new Intent(mContext, ImagesActivity.class);
            intent.putExtra("position", position);
            // toArray fills the presized array in list order, keeping each index aligned with the
            // position sent above.
            String[] urls = new String[mUrls.size()];
            mUrls.toArray(urls);
            intent.putExtra("urls", urls);
            mContext.startActivity(intent);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        Object tag = view.getTag();
        if (tag != null) {
            initPop(view, getItem(items.indexOf(tag)));
        }
        return true;
    }

    public PopupWindow getPopWindow() {
        // Null until initPop has run; afterwards it is the popup from the latest call.
        return popupWindow != null ? popupWindow : null;
    }

    /**
     * Creates a fresh popup above v for one message. tv_copy always posts ConsultBackEvent with
     * code 1. tv_back posts code 2 only for messages whose speaker_type is "1"; for other messages
     * it is greyed out and gets no listener.
     */
    public void initPop(View v, final ConsultPatientConsultModel model) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = layoutInflater.inflate(R.layout.layout_pop, null);

        // WRAP_CONTENT in both directions sizes the window to the inflated layout.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_black));
        popupWindow.setOutsideTouchable(true);


        popView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.post(new ConsultBackEvent(model, 1));
            }
        });
        TextView backView = ((TextView) popView.findViewById(R.id.tv_back));
        int[] location = new int[2];
        // Screen coordinates are used because showAtLocation with no gravity places the popup in
        // absolute window coordinates.
        v.getLocationOnScreen(location);

        // For speaker_type "1" the popup is shifted left by the view's height; otherwise it keeps
        // the view's left edge. In both cases it is raised by the view's height plus 24 pixels.
        // Example: a 60-pixel-high view at (300, 800) gives (240, 716) for speaker "1" and (300,
        // 716) otherwise.
        if ("1".equals(model.speaker_type)) {
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - v.getHeight(), location[1] - v.getHeight() - 24);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.post(new ConsultBackEvent(model, 2));
                }
            });
        } else {
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - v.getHeight() - 24);
            backView.setTextColor(Color.rgb(83, 83, 83));
        }
    }


    /**
     * Shows a rating and a comment text stored together in item.content as "rating,text".
     */
    static class CommentsViewHolder implements MultiTypeViewHolderFactory<ConsultPatientConsultModel> {

        @InjectView(R.id.online_ask_ratingbar)
        RatingBar rbStar;
        @InjectView(R.id.online_ask_text)
        TextView tvContent;

        public CommentsViewHolder(View view, Context context, ConsultQuestionModel model) {
            ViewInjector.inject(this, view);
        }

        @Override
        public void init(ConsultPatientConsultModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
            // The limit of 2 keeps commas inside the comment text: "4.5,good, thanks" gives rating
            // 4.5 and text "good, thanks". A first part that is not a number throws
            // NumberFormatException.
            String[] split = item.content.split(",", 2);
            rbStar.setRating(Float.parseFloat(split[0]));
            // Falls back to the placeholder text when there is no second part or it is empty.
            tvContent.setText(split.length < 2 || TextUtils.isEmpty(split[1]) ? "无评价" : split[1]);
        }
    }

    /**
     * Recall notice; type is the kind number, 7 or 8, passed in from createViewHolder.
     */
    static class BackViewHolder implements MultiTypeViewHolderFactory<ConsultPatientConsultModel> {
        @InjectView(R.id.tv_back_success)
        TextView text;
        int type;

        public BackViewHolder(View view, int viewType) {
            ViewInjector.inject(this, view);
            type = viewType;
        }

        @Override
        public void init(ConsultPatientConsultModel consultPatientConsultModel, int position, MultiTypeFactoryAdapter<?> multiTypeFactoryAdapter) {
            // Kind 7 names the person from the static question model's real_name. Any other kind,
            // which from createViewHolder can only be 8, shows the second-person text.
            if (type == 7) {
                text.setText(model.real_name + "撤回一条信息");
            } else {
                text.setText("你撤回一条信息");
            }
        }
    }

    /**
     * Ask-side voice row. The MediaViewHolder base uses the views and numbers returned below,
     * while init fills the labels and the avatar.
     */
    static class AskVoiceViewHolder extends MediaViewHolder<ConsultPatientConsultModel> {

        @InjectView(R.id.online_ask_time)
        TextView time;
        @InjectView(R.id.online_ask_voice_load)
        ProgressBar bar;
        @InjectView(R.id.online_ask_voice_time)
        TextView voiceTime;
        @InjectView(R.id.online_ask_voice)
        View voice;
        @InjectView(R.id.online_ask_ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.online_name_text)
        TextView name;
        @InjectView(R.id.online_ask_frame)
        View root;
        Context context;

        public AskVoiceViewHolder(MediaFactoryAdapter<ConsultPatientConsultModel> adapter, View view, Context context) {
            super(adapter);
            ViewInjector.inject(this, view);
            this.context = context;
        }

        @Override
        public void init(ConsultPatientConsultModel consultPatientConsultModel, int position, MediaFactoryAdapter<?> adapter) {
            super.init(consultPatientConsultModel, position, adapter);

            // For voice messages, content goes to the duration label rather than a text bubble.
            voiceTime.setText(consultPatientConsultModel.content);
            // name and the avatar tap use the static model, not the item, so every ask row shows
            // the same patient.
            name.setText(model.real_name);
            time.setText(consultPatientConsultModel.create_time);
            // The avatar is the stored patient_photo, loaded at 66 by 66 with a circular crop; the
            // placeholder also serves as the error image.
            PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ic_face_none).error(R.drawable.ic_face_none)
                    .setTargetHeight(66).setTargetWidth(66);
            options.setTransformation(new PicassoBitmapOptions.Transformation() {
                public Bitmap transform(Bitmap source) {
                    return BitmapUtils.getCircleBitmap(source);
                }

                // The key identifies the circular crop, so cropped results can be told apart from
                // uncropped ones.
                public String key() {
                    return "_circle";
                }
            });

            ico.loadImage(AppConfig.getInstance(context).getDecrypt("patient_photo"), options, null);
            ico.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PatientRecordActivity.class).putExtra("patientId", model.patient_id).putExtra("id_card", model.patient_idcard).putExtra("treate_card", model.patient_treate_card).putExtra("patient_name", model.real_name));
                }
            });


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
         * Returns 1 together with the ask animation, where AnswerVoiceViewHolder returns 0 with
         * the answer animation.
         */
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
     * Holds both the question card and the text bubble, and init picks one by position. Its own
     * model field shadows the outer static one, and the listeners reach it explicitly through
     * AskTextViewHolder.this.
     */
    static class AskTextViewHolder implements MultiTypeViewHolderFactory<ConsultPatientConsultModel> {

        /**
         * 病历详情
         */
        @InjectView(R.id.patient_name)
        TextView patient_name;
        @InjectView(R.id.patient_time)
        TextView patient_time;
        @InjectView(R.id.patient_sex)
        TextView patient_sex;
        @InjectView(R.id.patient_birth)
        TextView patient_birth;
        @InjectView(R.id.patient_desc)
        TextView patient_desc;
        @InjectView(R.id.patient_result)
        TextView patient_result;
        @InjectView(R.id.patient_result_tip)
        TextView patient_result_tip;
        @InjectView(R.id.ask_pic)
        LinearListView pic_list;
        @InjectView(R.id.patient_photo)
        NetworkedCacheableImageView patient_photo;


        @InjectView(R.id.content)
        RelativeLayout content;
        @InjectView(R.id.consult_detail_question)
        RelativeLayout consult_detail_question;
        @InjectView(R.id.online_ask_time)
        TextView time;
        @InjectView(R.id.online_ask_text)
        TextView text;
        @InjectView(R.id.online_ask_ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.online_name_text)
        TextView name;

        /**
         * Set from the constructor argument, which createViewHolder passes as the static model, so
         * both refer to the same question.
         */
        ConsultQuestionModel model;
        Context context;


        public AskTextViewHolder(View view, final Context context, ConsultQuestionModel model) {
            ViewInjector.inject(this, view);
            this.model = model;
            this.context = context;
        }

        @Override
        public void init(ConsultPatientConsultModel consultPatientConsultModel, final int position, MultiTypeFactoryAdapter<?> multiTypeFactoryAdapter) {
            // One avatar options object serves both branches: it drives patient_photo on the card
            // and ico on the bubble.
            PicassoBitmapOptions avatarOptions = new PicassoBitmapOptions(ico);
            avatarOptions.placeholder(R.drawable.ic_face_none).error(R.drawable.ic_face_none)
                    .setTargetHeight(66).setTargetWidth(66);
            avatarOptions.setTransformation(new PicassoBitmapOptions.Transformation() {
                public Bitmap transform(Bitmap source) {
                    return BitmapUtils.getCircleBitmap(source);
                }

                public String key() {
                    return "_circle";
                }
            });
            if (position == 0) {        //这里第一条的问题也需要加入到listview
                // Both branches set the visibility of both containers, so neither depends on how
                // the view was last bound.
                ViewUtils.setGone(consult_detail_question, false);
                ViewUtils.setGone(content, true);

                patient_time.setText(model.create_time);
                patient_name.setText(model.patient_name);
                // "1" shows the male label; any other value, including null, shows the female one.
                patient_sex.setText("1".equals(model.patient_sex) ? "男" : "女");
                patient_birth.setText(model.patient_date);
                patient_desc.setText(model.question);
                // The result lines are shown only when visit_hospital is set, joined by newlines
                // as hospital, department and result. When it is null, these views keep whatever
                // visibility they already had.
                if (model.visit_hospital != null) {
                    ViewUtils.setGone(patient_result, false);
                    ViewUtils.setGone(patient_result_tip, false);
                    patient_result.setText(model.visit_hospital + "\n" + model.visit_dept + "\n" + model.visit_result);
                }

                // Each bind sets a new adapter and new listeners on the picture list.
                pic_list.setAdapter(new ListItemQuesitonPicAdapter(context, model.patient_case));
                // Rebuilds the URL array from patient_case at tap time, in list order, so the
                // tapped index is the gallery start position. The listener's position parameter
                // shadows the position passed to init.
                pic_list.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View item, int position, long id) {
                        String[] urls = new String[AskTextViewHolder.this.model.patient_case.size()];
                        for (int i = 0; i < AskTextViewHolder.this.model.patient_case.size(); i++) {
                            urls[i] = AskTextViewHolder.this.model.patient_case.get(i).file_address;
                        }
                        context.startActivity(new Intent(context, ImagesActivity.class).putExtra("urls", urls).putExtra("position", position));
                    }
                });
                // A tap on the list itself opens the same gallery with no position extra, leaving
                // the start to ImagesActivity.
                pic_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] urls = new String[AskTextViewHolder.this.model.patient_case.size()];
                        for (int i = 0; i < AskTextViewHolder.this.model.patient_case.size(); i++) {
                            urls[i] = AskTextViewHolder.this.model.patient_case.get(i).file_address;
                        }
                        context.startActivity(new Intent(context, ImagesActivity.class).putExtra("urls", urls));
                    }
                });

                // The card photo uses the same stored patient_photo as the bubble avatar; tapping
                // it opens the patient record with the question's ids.
                patient_photo.loadImage(AppConfig.getInstance(context).getDecrypt("patient_photo"), avatarOptions, null);
                patient_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, PatientRecordActivity.class).putExtra("patientId", AskTextViewHolder.this.model.patient_id).putExtra("id_card", AskTextViewHolder.this.model.patient_idcard).putExtra("treate_card", AskTextViewHolder.this.model.patient_treate_card).putExtra("patient_name", AskTextViewHolder.this.model.real_name));
                    }
                });
            } else {
                ViewUtils.setGone(content, false);
                ViewUtils.setGone(consult_detail_question, true);
                // In the bubble branch the message itself is the tag, which onLongClick looks up
                // in items to build the popup.
                text.setText(consultPatientConsultModel.content);
                text.setTag(consultPatientConsultModel);
                // The adapter is attached as the listener only when it is a ConsultDetailsAdapter,
                // the class that implements OnLongClickListener here.
                if (multiTypeFactoryAdapter instanceof ConsultDetailsAdapter)
                    text.setOnLongClickListener((View.OnLongClickListener) multiTypeFactoryAdapter);

                ico.loadImage(AppConfig.getInstance(context).getDecrypt("patient_photo"), avatarOptions, null);
                ico.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, PatientRecordActivity.class).putExtra("patientId", AskTextViewHolder.this.model.patient_id).putExtra("id_card", AskTextViewHolder.this.model.patient_idcard).putExtra("treate_card", AskTextViewHolder.this.model.patient_treate_card).putExtra("patient_name", AskTextViewHolder.this.model.real_name));
                    }
                });

                time.setText(consultPatientConsultModel.create_time);
                // The sender name comes from the question's real_name, not from the item.
                name.setText(model.real_name);
            }
        }


    }

    /**
     * Ask-side image row: an image tap goes to the adapter's onClick, and an avatar tap opens the
     * patient record.
     */
    static class AskImageViewHolder implements MultiTypeViewHolderFactory<ConsultPatientConsultModel> {

        @InjectView(R.id.online_ask_time)
        TextView time;
        @InjectView(R.id.online_ask_image)
        NetworkedCacheableImageView image;
        @InjectView(R.id.online_ask_ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.online_name_text)
        TextView name;
        Context context;

        public AskImageViewHolder(View view, Context context) {
            ViewInjector.inject(this, view);
            this.context = context;
        }

        @Override
        public void init(ConsultPatientConsultModel consultPatientConsultModel, int position, MultiTypeFactoryAdapter<?> multiTypeFactoryAdapter) {
            time.setText(consultPatientConsultModel.create_time);
            name.setText(model.real_name);

            // Unlike the avatar, the message image has no circular crop and uses separate
            // placeholder and error drawables.
            PicassoBitmapOptions options = new PicassoBitmapOptions(image);
            options.placeholder(R.drawable.ico_image_default).error(R.drawable.ico_image_error)
                    .setTargetHeight(66).setTargetWidth(66).setKey("ConsultDetailsAdapter");

            image.loadImage(consultPatientConsultModel.file_address, options, null);
            // The tag must equal the URL stored in mUrls, because onClick finds the gallery start
            // with indexOf on this string.
            image.setTag(consultPatientConsultModel.file_address);


            PicassoBitmapOptions avatarOptions = new PicassoBitmapOptions(ico);
            avatarOptions.placeholder(R.drawable.ic_face_none).error(R.drawable.ic_face_none)
                    .setTargetHeight(66).setTargetWidth(66);
            avatarOptions.setTransformation(new PicassoBitmapOptions.Transformation() {
                public Bitmap transform(Bitmap source) {
                    return BitmapUtils.getCircleBitmap(source);
                }

                public String key() {
                    return "_circle";
                }
            });
            ico.loadImage(AppConfig.getInstance(context).getDecrypt("patient_photo"), avatarOptions, null);
            ico.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PatientRecordActivity.class).putExtra("patientId", model.patient_id).putExtra("id_card", model.patient_idcard).putExtra("treate_card", model.patient_treate_card).putExtra("patient_name", model.real_name));
                }
            });


            // onClick is attached only for a ConsultDetailsAdapter, since only that adapter
            // supplies mUrls.
            if (multiTypeFactoryAdapter instanceof ConsultDetailsAdapter) {
                image.setOnClickListener((View.OnClickListener) multiTypeFactoryAdapter);
            }
        }
    }

    /**
     * Answer-side voice row with the same shape as AskVoiceViewHolder, but it names the doctor,
     * shows the stored "photo" avatar and sets no avatar tap.
     */
    static class AnswerVoiceViewHolder extends MediaViewHolder<ConsultPatientConsultModel> {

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
        private Context context;

        public AnswerVoiceViewHolder(MediaFactoryAdapter<ConsultPatientConsultModel> adapter, View view, Context context) {
            super(adapter);
            ViewInjector.inject(this, view);
            this.context = context;
        }

        @Override
        public void init(ConsultPatientConsultModel consultPatientConsultModel, int position, MediaFactoryAdapter<?> adapter) {
            super.init(consultPatientConsultModel, position, adapter);

            voiceTime.setText(consultPatientConsultModel.content);
            time.setText(consultPatientConsultModel.create_time);
            // doctor_name from the static model labels every answer row.
            name.setText(model.doctor_name);

            PicassoBitmapOptions avatarOptions = new PicassoBitmapOptions(ico);
            avatarOptions.placeholder(R.drawable.ic_face_none).error(R.drawable.ic_face_none)
                    .setTargetHeight(66).setTargetWidth(66);
            avatarOptions.setTransformation(new PicassoBitmapOptions.Transformation() {
                public Bitmap transform(Bitmap source) {
                    return BitmapUtils.getCircleBitmap(source);
                }

                public String key() {
                    return "_circle";
                }
            });
            // Reads the "photo" entry, not "patient_photo", so answer rows show a different stored
            // picture from ask rows.
            ico.loadImage(AppConfig.getInstance(context).getDecrypt("photo"), avatarOptions, null);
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
            // Returns 0, paired with the answer animation below; the ask holder uses 1.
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
     * Answer text bubble; init reads the outer static model for the doctor's name.
     */
    static class AnswerTextViewHolder implements MultiTypeViewHolderFactory<ConsultPatientConsultModel> {

        @InjectView(R.id.online_answer_text)
        TextView text;
        @InjectView(R.id.online_answer_time)
        TextView time;
        @InjectView(R.id.online_answer_ico)
        NetworkedCacheableImageView ico;
        @InjectView(R.id.online_name_text)
        TextView name;

        private Context context;

        public AnswerTextViewHolder(View view, Context context, ConsultQuestionModel model) {
            ViewInjector.inject(this, view);
            this.context = context;
        }

        @Override
        public void init(ConsultPatientConsultModel consultPatientConsultModel, int position, MultiTypeFactoryAdapter<?> adapter) {

            PicassoBitmapOptions avatarOptions = new PicassoBitmapOptions(ico);
            avatarOptions.placeholder(R.drawable.ic_face_none).error(R.drawable.ic_face_none)
                    .setTargetHeight(66).setTargetWidth(66);
            avatarOptions.setTransformation(new PicassoBitmapOptions.Transformation() {
                public Bitmap transform(Bitmap source) {
                    return BitmapUtils.getCircleBitmap(source);
                }

                public String key() {
                    return "_circle";
                }
            });
            ico.loadImage(AppConfig.getInstance(context).getDecrypt("photo"), avatarOptions, null);

            time.setText(consultPatientConsultModel.create_time);
            text.setText(consultPatientConsultModel.content);
            // Tagging the message lets onLongClick find it; the popup's back action then depends
            // on that message's speaker_type.
            text.setTag(consultPatientConsultModel);
            if (adapter instanceof ConsultDetailsAdapter)                 //长按监听处理
                text.setOnLongClickListener((View.OnLongClickListener) adapter);
            name.setText(model.doctor_name);

        }
    }

    /**
     * Answer-side image row, the doctor's counterpart of AskImageViewHolder.
     */
    static class AnswerImageViewHolder implements MultiTypeViewHolderFactory<ConsultPatientConsultModel> {

        @InjectView(R.id.online_answer_image)
        NetworkedCacheableImageView image;
        @InjectView(R.id.online_answer_time)
        TextView time;
        @InjectView(R.id.online_name_text)
        TextView name;
        @InjectView(R.id.online_answer_ico)
        NetworkedCacheableImageView ico;
        private Context context;


        public AnswerImageViewHolder(View view, Context context) {
            ViewInjector.inject(this, view);
            this.context = context;
        }

        @Override
        public void init(ConsultPatientConsultModel consultPatientConsultModel, int position, MultiTypeFactoryAdapter<?> adapter) {
            time.setText(consultPatientConsultModel.create_time);
            name.setText(model.doctor_name);

            PicassoBitmapOptions options = new PicassoBitmapOptions(image);
            options.placeholder(R.drawable.ico_image_default).error(R.drawable.ico_image_error)
                    .setTargetHeight(66).setTargetWidth(66).setKey("ConsultDetailsAdapter");

            image.loadImage(consultPatientConsultModel.file_address, options, null);
            // The tag must match the URL that initUrl collected, because onClick locates the
            // gallery start by it.
            image.setTag(consultPatientConsultModel.file_address);


            PicassoBitmapOptions avatarOptions = new PicassoBitmapOptions(ico);
            avatarOptions.placeholder(R.drawable.ic_face_none).error(R.drawable.ic_face_none)
                    .setTargetHeight(66).setTargetWidth(66);
            avatarOptions.setTransformation(new PicassoBitmapOptions.Transformation() {
                public Bitmap transform(Bitmap source) {
                    return BitmapUtils.getCircleBitmap(source);
                }

                public String key() {
                    return "_circle";
                }
            });
            ico.loadImage(AppConfig.getInstance(context).getDecrypt("photo"), avatarOptions, null);

            // Without a ConsultDetailsAdapter, the image gets no click listener.
            if (adapter instanceof ConsultDetailsAdapter) {
                image.setOnClickListener((View.OnClickListener) adapter);
            }
        }
    }

}
