/*
 * Runs a chat screen for the conversation whose id is target. listTask loads pages of history, and
 * messageTask sends text (type "1"), images ("2") and voice clips ("3"). Loaded pages arrive in
 * onLoadFinish, which prepends them, and a sent message arrives in onSendMessage, which appends
 * it. Both paths go through ensureItems and showItems, which share one items list and one adapter.
 * Voice recording combines the touch listener on talk_button with two Handler runnables.
 * mTimerTask counts seconds and mPollTask samples the amplitude, and they coordinate through
 * canRecode, isRecording, mediatime and fileName.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.camera.Crop;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.circle.adapter.CircleTalkAdapter;
import com.lanrelor.shaoxing.activity.circle.model.CircleDetailsTalkingModel;
import com.lanrelor.shaoxing.activity.circle.model.CircleMessageModel;
import com.lanrelor.shaoxing.activity.circle_task.CircleMessageDetailsTask;
import com.lanrelor.shaoxing.activity.circle_task.CircleSendMessageTask;
import com.lanrelor.shaoxing.db.CircleTalkingDB;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.HeaderFooterListAdapter;
import com.lanrelor.shaoxing.ui.ListViewScrollHeader;
import com.lanrelor.shaoxing.ui.ResourceLoadingIndicator;
import com.lanrelor.shaoxing.utils.AudioRecordUtils;
import com.lanrelor.shaoxing.utils.StringUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.lanrelor.shaoxing.utils.UserUtils;
import com.lanrelor.shaoxing.utils.ViewUtils;
import com.lanrelor.shaoxing.widget.HeaderView;
import com.pelvofen.utils.PickUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Between onResume and onPause the activity is registered with AppContext as an
 * ActivityMessageLife. Through that interface it reports type 2 and id target, and load() reloads
 * the conversation.
 */
@SuppressLint("HandlerLeak")
public class CircleTalkActivity extends BaseLoadingActivity<CircleMessageModel> implements AppContext.ActivityMessageLife {
    @InjectExtra("target")
    @Optional
    long target;

    @InjectExtra("name")
    @Optional
    String name;

    @InjectExtra("photo")
    @Optional
    String photo;


    @InjectView(R.id.list_view)
    ListView listview;
    @InjectView(R.id.add_tool)
    Button add_tool;
    @InjectView(R.id.talk_edit)
    EditText input;
    @InjectView(R.id.talk_send)
    Button send;
    @InjectView(R.id.send_tool)
    LinearLayout send_tool;
    @InjectView(R.id.send_camera)
    ImageButton send_camera;
    @InjectView(R.id.send_picture)
    ImageButton send_picture;

    @InjectView(R.id.add_video)
    Button add_video;
    @InjectView(R.id.talk_button)
    TextView talk_button;

    @InjectView(R.id.recode_progress)
    ProgressBar recode_progress;
    @InjectView(R.id.layout_media)
    RelativeLayout layout_media;
    @InjectView(R.id.mvVolume)
    ImageView mvVolume;
    @InjectView(R.id.recode_layout)
    LinearLayout recode_layout;
    @InjectView(R.id.cancel_image)
    ImageView cancel_image;
    @InjectView(R.id.short_image)
    ImageView short_image;
    @InjectView(R.id.recode_tip)
    TextView recode_tip;


    /**
     * Replaced by every loaded page. The adapter receives whatever model exists when showItems
     * first builds it, and it is not given the later replacements.
     */
    private CircleMessageModel model;
    private ResourceLoadingIndicator indicator;
    private HeaderFooterListAdapter<CircleTalkAdapter> adapter;
    /**
     * This is the one list handed to the adapter. Older pages are inserted at index 0 and sent
     * messages are appended at the end.
     */
    private ArrayList<CircleDetailsTalkingModel> items;
    /**
     * Set by load() and cleared by the next onLoadFinish. While it is true, show() skips the base
     * loading view, and the next page replaces the rows instead of being added above them.
     */
    private boolean isPush = false;
    CircleSendMessageTask messageTask;
    private CircleMessageDetailsTask listTask;
    AudioRecordUtils recordUtils;
    /**
     * The amplitude icon is refreshed every 300 ms while mPollTask is scheduled.
     */
    private static final int POLL_INTERVAL = 300;
    private static final String TAG = "CircleTalkActivity";
    Handler mHandler;
    /**
     * Gates ACTION_DOWN so that a new recording cannot start until the previous one has been sent,
     * cancelled, or its too-short warning has finished. The too-short warning restores the flag
     * only 1000 ms later.
     */
    boolean canRecode = true;
    @SuppressLint("SdCardPath")
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";//temp file
    Uri imageUri;
    private static final int RECORDER_TIME_MINTIME = 1; //最小录音时间1秒
    /**
     * The recording limit in seconds. mTimerTask sends the clip automatically when mediatime
     * reaches it.
     */
    private static final int RECORDER_TIME_MAXTIME = 60;
    private static final byte RECORDER_STATE_RECARDING = 0x00;//录音中
    private static final byte TWEET_PUBING = 0x02;
    private static final byte RECORDER_STATE_SHORT = 0x01;//录制时间过短
    private static final byte RECORDER_STATE_CANALE = 0x03;//取消录制
    /**
     * The directory used by drawable2file for the JPEG it writes.
     */
    private static final String path = AppConfig.UPDATE_DIR+File.separator;
    /**
     * The directory for recordings. It ends with a separator, so deleteVoiceFile can join it to
     * fileName by plain concatenation.
     */
    private String savePath = AppConfig.RECODE_DIR+File.separator;
    /**
     * Set on every accepted press. stopRecorder and deleteVoiceFile both build the path of the
     * current clip from it.
     */
    String fileName;
    /**
     * Filled in initView. ACTION_MOVE uses its heightPixels for the cancel threshold, so it must
     * be filled before the first drag.
     */
    DisplayMetrics dm;

    /**
     * 拍摄最终图片
     */
    public final static int TAKE_BIG_PICTURE = 1;
    /**
     * 拍摄缩略图
     */
    public final static int TAKE_SMALL_PICTURE = 2;
    /**
     * 裁剪最终图片
     */
    public final static int CROP_BIG_PICTURE = 3;
    /**
     * 裁剪缩略图
     */
    public final static int CROP_SMALL_PICTURE = 4;

    /**
     * 从相册中选择最终图片
     */
    public final static int CHOOSE_BIG_PICTURE = 5;
    /**
     * 从相册中选择缩略图
     */
    public final static int CHOOSE_SMALL_PICTURE = 6;
    /**
     * 标注最终图片
     */
    public final static int TUYA_PICTURE = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted only on KitKat and newer.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager  tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(Color.parseColor("#4d9dec"));
        }
        setContentView(R.layout.layout_circle_talk);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        // init reads target, name and photo, so anything that fills those fields has to run before
        // it.
        init(savedInstanceState);
        initView();
    }

    /**
     * Builds both tasks against the same target id and requests the first page of history. It then
     * builds the model from the peer's photo and name together with the current user's decrypted
     * photo and real name read from AppConfig.
     */
    private void init(Bundle savedInstanceState) {
        AppConfig app = AppConfig.getInstance(this);
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        listTask = new CircleMessageDetailsTask(this, this);
        listTask.setParams(target);
        // Loads the first page of history immediately. Later pages are requested by scrolling via
        // ListViewScrollHeader, which calls requestNext().
        listTask.requestIndex();
        messageTask = new CircleSendMessageTask(this, this);
        messageTask.setParams(target);
        CircleTalkingDB.UpdateNewsByRead(this, target, UserUtils.getUserRealName());
        model = new CircleMessageModel(photo, name, app.getDecrypt("photo"), app.getDecrypt("real_name"));
    }

    /**
     * The HeaderView is titled with the peer's name but is not kept in a field. The Handler is
     * created here, on the main thread, so every runnable posted to it runs on the UI thread and
     * may touch views.
     */
    private void initView() {
        HeaderView view = new HeaderView(this);
        view.setTitle(name);
        input.addTextChangedListener(sendWatch);
        talk_button.setOnTouchListener(recorderTouchListener);
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mHandler = new Handler();
        recordUtils = new AudioRecordUtils();
        indicator = new ResourceLoadingIndicator(this, R.string.online_question_loading);
        // With TRANSCRIPT_MODE_NORMAL, the list follows new rows to the bottom only when it was
        // already scrolled to the last item.
        listview.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        // The scroll header receives listTask and the indicator, so scrolling the list can request
        // further pages.
        ListViewScrollHeader listViewHeader = new ListViewScrollHeader(listTask, indicator);
        listview.setOnScrollListener(listViewHeader);
    }

    /**
     * mTimerTask reposts itself only while this flag is true, so clearing it ends the count of
     * seconds.
     */
    boolean isRecording = false;

    /**
     * Only the recording, cancel and too-short states change the display. Any other byte, such as
     * TWEET_PUBING, falls through the switch and changes nothing.
     */
    final void showRecarderStatus(final byte type) {
        switch (type) {
            case RECORDER_STATE_RECARDING:
                talk_button.setText(R.string.media_tip_6);
                recode_tip.setText(R.string.media_tip_1);
                recode_layout.setVisibility(View.VISIBLE);
                cancel_image.setVisibility(View.GONE);
                short_image.setVisibility(View.GONE);
                break;
            case RECORDER_STATE_CANALE:
                talk_button.setText(R.string.media_tip_2);
                recode_tip.setText(R.string.media_tip_2);
                recode_layout.setVisibility(View.GONE);
                cancel_image.setVisibility(View.VISIBLE);
                short_image.setVisibility(View.GONE);
                break;
            case RECORDER_STATE_SHORT:
                recode_tip.setText(R.string.media_tip_4);
                layout_media.setVisibility(View.VISIBLE);
                short_image.setVisibility(View.VISIBLE);
                recode_layout.setVisibility(View.GONE);
                cancel_image.setVisibility(View.GONE);
                // The too-short warning stays visible for 1000 ms. The runnable then hides the
                // overlay, resets the tip, and allows a new recording by setting canRecode.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout_media.setVisibility(View.GONE);
                        short_image.setVisibility(View.GONE);
                        recode_layout.setVisibility(View.VISIBLE);
                        recode_tip.setText(R.string.media_tip_1);
                        canRecode = true;
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Starts writing the clip into savePath. The first amplitude sample is scheduled after 300 ms
     * and the first one-second tick after 1000 ms.
     */
    final void startRecorder(String fileName) {
        if (!StringUtil.isEmpty(savePath)) {
            recordUtils.start(savePath, fileName);
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
            mHandler.postDelayed(mTimerTask, 1000);
        }
    }

    /**
     * Called when mTimerTask reaches the limit while the finger is still down. Setting canRecode
     * to true here makes the ACTION_UP that follows skip its own send, because that send requires
     * canRecode to be false.
     */
    final void finishAndSendVoice() {
        isRecording = false;
        talk_button.setText(R.string.media_tip_3);
        try {
            stopRecorder();
        } catch (Exception e1) {
        }
        messageTask.setFile(amrFile, "3", 1).setVoiceTime(voicetime + "");
        messageTask.requestIndex();
        canRecode = true;
    }


    /**
     * Removes both runnables before anything else, so no further tick or sample runs. Any
     * exception is swallowed so that the caller's UI work continues.
     */
    final void stopRecorder() {
        try {
            layout_media.setVisibility(View.GONE);
            mHandler.removeCallbacks(mPollTask);
            mHandler.removeCallbacks(mTimerTask);
            // mediatime is copied to voicetime before being reset, so the send can report the
            // length of the clip. For example, a clip held through seven ticks gives voicetime 7.
            voicetime = mediatime;
            mediatime = 0;
            recordUtils.stop();
            // If nothing has been recorded yet, fileName is null and File(String, String) throws
            // NullPointerException, which the catch above absorbs.
            amrFile = new File(savePath, fileName);
            mvVolume.setImageResource(R.drawable.ico_amp1);

        } catch (Exception e) {
        }
    }

    final void deleteVoiceFile() {
        // The result of the delete is only logged; a failed delete does not change any state.
        boolean deleted = new File(savePath + fileName).delete();
        Log.i(TAG, String.valueOf(deleted));
    }

    File amrFile;
    /**
     * voicetime holds the seconds of the last stopped clip and mediatime the seconds counted so
     * far for the current one. Both are saved and restored through instance state.
     */
    int voicetime = 0;
    int mediatime = 0;
    /**
     * 录音计数线程
     */
    Runnable mTimerTask = new Runnable() {
        public void run() {
            if (isRecording) {
                mediatime++;
                if (mediatime == RECORDER_TIME_MAXTIME) {
                    //自动发送
                    finishAndSendVoice();
                } else {
                    if (mediatime >= 50) {
                        if (mediatime == 50)
                            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(300);
                        recode_tip.setText(getString(R.string.media_tip_5, RECORDER_TIME_MAXTIME - mediatime));
                    }
                    mHandler.postDelayed(mTimerTask, 1000);
                }
            }
        }
    };

    /**
     * 录音状态线程
     */
    Runnable mPollTask = new Runnable() {
        public void run() {
            double amp = recordUtils.getAmplitude();
            updateDisplay(amp);
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        }
    };

    /**
     * 按住语音按钮触发的事件
     */
    private View.OnTouchListener recorderTouchListener = new View.OnTouchListener() {
        long startVoiceT = 0, endVoiceT = 0, voiceT = 30;
        int startY = 0;
        byte state = RECORDER_STATE_RECARDING;

        @SuppressLint({"SimpleDateFormat", "ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (canRecode) {
                        canRecode = false;
                        isRecording = true;
                        state = RECORDER_STATE_RECARDING;
                        ViewUtils.setGone(layout_media, false);
                        // The name combines the user's real name and the current time in
                        // milliseconds, so each press writes a new .amr file.
                        fileName = UserUtils.getUserRealName() + "_" + System.currentTimeMillis() + ".amr";
                        startRecorder(fileName);
                        ViewUtils.setGone(recode_progress, true);
                        ViewUtils.setGone(recode_layout, false);
                        showRecarderStatus(state);
                        talk_button.setText(R.string.media_tip_6);
                        //记录按下 屏幕Y轴位置
                        startY = (int) event.getY();
                        //录音初始时间
                        startVoiceT = System.currentTimeMillis();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //手动改变录音状态
                    isRecording = false;
                    talk_button.setText(R.string.media_tip_3);
                    //录音结束时间
                    endVoiceT = System.currentTimeMillis();
                    //录音总时间
                    voiceT = endVoiceT - startVoiceT;
                    try {
                        stopRecorder();
                    } catch (Exception e) {

                    }
                    // Wall-clock duration decides whether the clip is too short, independently of
                    // the mediatime tick count. A 700 ms press, for instance, is deleted and
                    // triggers the too-short warning.
                    if (voiceT < 1000 || state == RECORDER_STATE_CANALE) {
                        //取消录音  录音时间小于1秒
                        //删除语音文件
                        deleteVoiceFile();
                        //清除录音文件
                        amrFile = null;
                        //录音时间过短提示
                        if (voiceT < 1000) {
                            showRecarderStatus(RECORDER_STATE_SHORT);
                        }
                        // A cancelled clip re-enables recording at once. A clip that was only too
                        // short waits for the warning's delayed runnable to do that.
                        if (state == RECORDER_STATE_CANALE) {
                            canRecode = true;
                        }
                    } else {
                        //录制成功 发送语音
                        if (amrFile != null && amrFile.exists() && !canRecode) {
                            if (amrFile.length() > 0) {
                                state = TWEET_PUBING;
                                messageTask.setFile(amrFile, "3", 1).setVoiceTime(voicetime + "");
                                messageTask.requestIndex();
                            }
                        }
                        canRecode = true;
                    }
                    break;
                // Dragging farther than a third of the screen height in either direction, for
                // example 640 px on a 1920 px screen, marks the clip as cancelled. Moving back
                // inside that distance restores the recording state.
                case MotionEvent.ACTION_MOVE:
                    //当前Y轴位置
                    int movingY = (int) event.getY();
                    //手指移动距离
                    int curY = Math.abs(startY - movingY);
                    //移动超过屏幕高度1/3则取消录制
                    if (curY > dm.heightPixels / 3) {
                        state = RECORDER_STATE_CANALE;
                        showRecarderStatus(state);
                    } else {
                        state = RECORDER_STATE_RECARDING;
                        // From 50 seconds on the status is not redrawn, so the countdown text set
                        // by mTimerTask is not overwritten by the normal recording tip.
                        if (mediatime < 50) {
                            showRecarderStatus(state);
                        }
                    }
                    break;
            }
            return false;
        }
    };


    /**
     * After every edit, swaps add_tool and the send button depending on whether the input is
     * empty.
     */
    private TextWatcher sendWatch = new TextWatcherAdapter() {
        public void afterTextChanged(Editable s) {
            if (sendEnabled()) {
                ViewUtils.setGone(add_tool, true);
                ViewUtils.setGone(send, false);
            } else {
                ViewUtils.setGone(add_tool, false);
                ViewUtils.setGone(send, true);
            }
        }
    };

    final boolean sendEnabled() {
        return !TextUtils.isEmpty(input.getText());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppContext.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.unregister();
        // The adapter exists only after the first page or sent message, so each link of the chain
        // is checked before stopping any playing audio.
        if (adapter != null && adapter.getWrappedAdapter() != null && adapter.getWrappedAdapter().getMediaUtil() != null) {
            adapter.getWrappedAdapter().getMediaUtil().stopMedia();
        }
    }

    @Override
    public void show() {
        // While a push reload (load) runs, the base loading view is suppressed so the list stays
        // visible.
        if (!this.isPush) {
            super.show();
        }
    }

    /**
     * Sends the input text as type "1". The field is cleared later, in onSendMessage, not here.
     */
    @OnClick(R.id.talk_send)
    public void send() {
        messageTask.setContent(input.getText().toString(), "1");
        ViewUtils.hideInputPanel(this);
        messageTask.requestIndex();

    }

    /**
     * Toggles the send_tool panel and keeps add_tool's selected state in step with it.
     */
    @OnClick(R.id.add_tool)
    public void add_tool() {
        if (send_tool.getVisibility() == View.GONE) {
            ViewUtils.setGone(send_tool, false);
            add_tool.setSelected(true);
        } else {
            ViewUtils.setGone(send_tool, true);
            add_tool.setSelected(false);
        }
    }

    /**
     * Sends the first photo returned by the camera as type "2", using request code 1.
     */
    @OnClick(R.id.send_camera)
    public void send_camera() {
        GalleryFinal.openCamera(1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                File file = new File(resultList.get(0).getPhotoPath());
                BitmapFactory.decodeFile(imageUri.getPath());
                messageTask.setFile(file, "2", 1);
                ViewUtils.hideInputPanel(CircleTalkActivity.this);
                messageTask.requestIndex();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    /**
     * Switches between voice and text input. Clearing the text when switching to voice makes
     * sendWatch swap the send button back for add_tool.
     */
    @OnClick(R.id.add_video)
    public void add_video() {
        if (talk_button.getVisibility() == View.GONE) {
            add_video.setBackgroundResource(R.drawable.circle_ic_keyboard);
            input.setText("");
            ViewUtils.setGone(talk_button, false);
            ViewUtils.setGone(input, true);
            ViewUtils.setGone(send_tool, true);
        } else {
            add_video.setBackgroundResource(R.drawable.circle_ic_recoder);
            ViewUtils.setGone(input, false);
            ViewUtils.setGone(talk_button, true);
            ViewUtils.setGone(send_tool, true);
        }

    }

    /**
     * Sends the first picked image as type "2", using request code CHOOSE_BIG_PICTURE.
     */
    @OnClick(R.id.send_picture)
    public void send_picture() {
        GalleryFinal.openGallerySingle(CHOOSE_BIG_PICTURE, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                File file = new File(resultList.get(0).getPhotoPath());
                BitmapFactory.decodeFile(imageUri.getPath());
                messageTask.setFile(file, "2", 1);
                ViewUtils.hideInputPanel(CircleTalkActivity.this);
                messageTask.requestIndex();

            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with LOGIN_REQUEST_CODE and LOGIN_RESULT_CODE reloads the conversation.
        if (requestCode == AppContext.LOGIN_REQUEST_CODE && resultCode == AppContext.LOGIN_RESULT_CODE) {
            listTask.requestIndex();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_BIG_PICTURE: //最终图片
                    // Crops the camera image in place at imageUri, limited to 600 by 600.
                    new Crop(imageUri).output(imageUri).withMazSize(600, 600).start(this);
                    break;
                case CHOOSE_BIG_PICTURE:
                    // The picked content Uri is resolved to a file path, and the crop result is
                    // written to imageUri.
                    String path = PickUtils.getPath(this, data.getData());
                    new Crop(Uri.fromFile(new File(path))).output(imageUri).withMazSize(600, 600).start(this);
                    break;
                // Request code 10 reads the image at imageUri, rewrites it as a JPEG through
                // drawable2file, and sends that file as type "2".
                case 10:
                    if (imageUri != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
                        messageTask.setFile(drawable2file(bitmap), "2", 1);
                        ViewUtils.hideInputPanel(this);
                        messageTask.requestIndex();
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoadFinish(CircleMessageModel rModels) {
        model = rModels;
        // A push reload (load) clears the list and shows the first page again; an older page
        // from scrolling is prepended to the rows already shown.
        if (isPush && null != items) {
            items.clear();

        }
        // isPush is cleared before the rows are rebuilt, so later pages from scrolling are added
        // instead of replacing the list.
        isPush = false;
        ensureItems();
        if (rModels.datas != null && !rModels.datas.isEmpty()) {
            // Passing the page size to showItems lets keepPosition keep the previous top row in
            // place. With 20 rows shown and 10 older ones inserted at 0, the old first row is
            // reselected at index 10.
            items.addAll(0, rModels.datas);
            showItems(rModels.datas.size());
        } else {
            // An empty or null page only hides the loading indicator and leaves the rows as they
            // are.
            indicator.setVisible(false);
        }
    }

    /**
     * Clears the input, appends the sent message, and passes the total row count to showItems as
     * the position to select.
     */
    public void onSendMessage(CircleDetailsTalkingModel rModel) {
        input.setText(null);
        ensureItems();
        items.add(rModel);
        showItems(items.size());
    }

    /**
     * The adapter is built with this same list object, so the list is cleared or extended in place
     * and never replaced.
     */
    private void ensureItems() {
        if (items == null) {
            items = new ArrayList<CircleDetailsTalkingModel>();
        }
    }

    /**
     * The first call creates the adapter, jumps to the last row when there is at least one, and
     * hands the adapter to the indicator. Later calls only refresh the adapter.
     */
    private void showItems(int size) {
        if (adapter == null) {
            adapter = new HeaderFooterListAdapter<CircleTalkAdapter>(listview, new CircleTalkAdapter(this, items, model));
            listview.setAdapter(adapter);
            if (size > 0) {
                listview.setSelection(items.size() - 1);
            }
            indicator.setList(adapter, false, false);
        } else {
            keepPosition(size);
        }
    }

    /**
     * The first visible child's top offset is read before notifyDataSetChanged rebinds the rows.
     * The chosen position is then placed at that same offset, and it falls back to 0 when the list
     * has no children.
     */
    private void keepPosition(int position) {
        indicator.setVisible(false);
        View v = listview.getChildAt(0);
        int top = (v == null) ? 0 : v.getTop();
        adapter.getWrappedAdapter().notifyDataSetChanged();
        listview.setSelectionFromTop(position, top);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running is stopped, so its poll and timer stop reposting.
        stopRecorder();
        if (AppConfig.DEBUG) {
            Log.d(TAG, "onDestroy");
        }
    }

    /**
     * 将Bitmap保存为JPEG文件
     */
    private File drawable2file(Bitmap bitmap) {
        String filePath = "";
        File f = null;
        FileOutputStream fileOutputStream = null;
        String status = Environment.getExternalStorageState();
        // 判断是否存在SD卡
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            filePath = this.path;
        }
        String name = "" + ".jpg";
        File de = new File(filePath);
        if (!de.exists()) {
            de.mkdirs();
        }
        filePath += name;
        // 实例化文件输出流
        try {
            f = new File(filePath);
            fileOutputStream = new FileOutputStream(f);
            // 将Bitmap对象压缩成为输出流
            boolean flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            if (flag) {
                fileOutputStream.flush();
            }
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            f = null;
            e.printStackTrace();
        } catch (IOException e) {
            f = null;
            e.printStackTrace();
        }

        return f;
    }

    @Override
    public int getMessageType() {
        return 2;
    }

    @Override
    public long getMessageId() {
        return target;
    }


    /**
     * Re-requests the first page with isPush set. The reply then replaces the list, and the
     * loading view stays hidden in the meantime.
     */
    @Override
    public void load() {
        isPush = true;
        listTask.requestIndex();
    }

    /**
     * The amplitude is truncated to an int and each pair of values selects one icon; 4.7, for
     * example, becomes 4 and shows ico_amp3. Values of 12 or more, and negatives from -1 down,
     * fall to ico_amp7.
     */
    private void updateDisplay(double signalEMA) {

        switch ((int) signalEMA) {
            case 0:
            case 1:
                mvVolume.setImageResource(R.drawable.ico_amp1);
                break;
            case 2:
            case 3:
                mvVolume.setImageResource(R.drawable.ico_amp2);

                break;
            case 4:
            case 5:
                mvVolume.setImageResource(R.drawable.ico_amp3);
                break;
            case 6:
            case 7:
                mvVolume.setImageResource(R.drawable.ico_amp4);
                break;
            case 8:
            case 9:
                mvVolume.setImageResource(R.drawable.ico_amp5);
                break;
            case 10:
            case 11:
                mvVolume.setImageResource(R.drawable.ico_amp6);
                break;
            default:
                mvVolume.setImageResource(R.drawable.ico_amp7);
                break;
        }
    }
}
