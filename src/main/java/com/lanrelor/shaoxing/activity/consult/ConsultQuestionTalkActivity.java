/*
 * Shows one consultation question as a chat thread, and lets the user reply with text, a
 * held-to-record voice clip or a picture. onCreate creates listTask to load the thread and
 * messageTask to post replies, both keyed by id. onLoadFinish builds the adapter from the loaded
 * model; later replies and recalls are appended to the shared items list through showItems. Voice
 * recording is driven by recorderTouchListener, with mPollTask and mTimerTask reposting on
 * mHandler until stopRecorder removes them. While resumed, the activity is registered with
 * AppContext and the bus, which trigger reloads and copy or recall actions.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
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
import com.squareup.otto.Subscribe;
import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter;
import com.lanrelor.shaoxing.activity.consult.model.ConsultBackEvent;
import com.lanrelor.shaoxing.activity.consult.model.ConsultPatientConsultModel;
import com.lanrelor.shaoxing.activity.consult.model.ConsultQuestionModel;
import com.lanrelor.shaoxing.activity.consult.model.ConsultSendMessageModel;
import com.lanrelor.shaoxing.activity.consult.task.ConsultQuestionAskTask;
import com.lanrelor.shaoxing.activity.consult.task.ConsultQuestionBackTask;
import com.lanrelor.shaoxing.activity.consult.task.ConsultQuestionCloseTask;
import com.lanrelor.shaoxing.activity.consult.task.ConsultSendMessageTask;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.HeaderFooterListAdapter;
import com.lanrelor.shaoxing.ui.ListViewScrollHeader;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.ui.ResourceLoadingIndicator;
import com.lanrelor.shaoxing.utils.AudioRecordUtils;
import com.lanrelor.shaoxing.utils.BusProvider;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.lanrelor.shaoxing.utils.ParseUtil;
import com.lanrelor.shaoxing.utils.StringUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.lanrelor.shaoxing.utils.Toaster;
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

import org.json.JSONObject;

/**
 * Acts as the click listener for its own close-confirmation dialog, and supplies getMessageType,
 * getMessageId and load through ActivityMessageLife.
 */
@SuppressLint("HandlerLeak")
public class ConsultQuestionTalkActivity extends
		BaseLoadingActivity<ConsultQuestionModel> implements
		DialogInterface.OnClickListener, AppContext.ActivityMessageLife {

	/**
	 * TAKE_BIG_PICTURE and CHOOSE_BIG_PICTURE are the codes handed to GalleryFinal and matched
	 * again in onActivityResult to start a crop.
	 */
	public static final int TAKE_BIG_PICTURE = 1;
	public static final int CROP_BIG_PICTURE = 3;
	public static final int TAKE_SMALL_PICTURE = 2;
	public static final int CROP_SMALL_PICTURE = 4;
	public static final int CHOOSE_BIG_PICTURE = 5;
	public static final int CHOOSE_SMALL_PICTURE = 6;
	public static final int TUYA_PICTURE = 7;

	/**
	 * Parsed into imageUri in init; it is both the crop output and the file decoded for request
	 * code 10.
	 */
	@SuppressLint("SdCardPath")
	private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";

	private AppConfig config;
	private Uri imageUri;

	private static final byte TWEET_PUBING = 2;
	private static final String TAG = "ConsultQuestionDetailsActivity";
	/**
	 * Directory for the JPEG that drawable2file writes.
	 */
	private static final String path = AppConfig.UPDATE_DIR
			+ java.io.File.separator;

	// 录音最小时间
	private static final int RECORDER_TIME_MINTIME = 1;
	/**
	 * Upper limit in seconds; when mediatime reaches it, the timer ends the recording and sends
	 * it.
	 */
	private static final int RECORDER_TIME_MAXTIME = 60;
	private static final byte RECORDER_STATE_RECARDING = 0;
	private static final byte RECORDER_STATE_SHORT = 1;
	private static final byte RECORDER_STATE_CANALE = 3;
	/**
	 * Milliseconds between amplitude reads by mPollTask.
	 */
	private static final int POLL_INTERVAL = 300;

	private boolean isPush = false;
	DisplayMetrics dm;
	/**
	 * Cleared on ACTION_DOWN and set again once a recording is sent or cancelled, or one second
	 * after a too-short one, so a new touch cannot start a second recording meanwhile.
	 */
	boolean canRecode = true;

	// 设置录音动画
	Handler mHandler;
	// 录音工具
	AudioRecordUtils recordUtils;
	// 保存目录
	private String savePath = AppConfig.RECODE_DIR + java.io.File.separator;
	// 保存的文件名称
	String fileName;
	/**
	 * Set for the length of a touch-and-hold; mTimerTask stops counting and reposting once it is
	 * false.
	 */
	boolean isRecording = false;
	// 记录录音时间
	int voicetime = 0;
	/**
	 * mediatime counts whole seconds of the current recording. stopRecorder copies it into
	 * voicetime, the duration sent with the clip, and resets it to 0.
	 */
	int mediatime = 0;
	/**
	 * Set by stopRecorder to the file just recorded, and set to null when a recording is too short
	 * or cancelled.
	 */
	File amrFile;
	@InjectView(R.id.send_bar)
	View bar;

	@InjectView(R.id.header_right_btn)
	Button header_right_btn;

	/**
	 * Question id from the intent extra. Both tasks and getMessageId use it, and onAskFinished
	 * moves the tasks to a new id without changing this field.
	 */
	@InjectExtra("id")
	@Optional
	long id;

	/**
	 * Not an intent extra; in the shown code this field is only stored and restored with the
	 * instance state.
	 */
	@Optional
	String patient_id;

	@InjectView(R.id.list_view)
	ListView listview;

	@InjectView(R.id.add_tool)
	Button add_tool;

	@InjectView(R.id.talk_edit)
	EditText input;
	@InjectView(R.id.talk_send)
	Button send;

	@InjectExtra("name")
	@Optional
	String name;

	@InjectExtra("photo")
	@Optional
	String photo;

	/**
	 * The exact string "1" hides the close-question button in initView.
	 */
	@InjectExtra(value = "from")
	@Optional
	String from;

	// 底部工具栏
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

	@InjectView(R.id.submit)
	Button submit;

	private ResourceLoadingIndicator indicator;
	/**
	 * Thread entries shown by the adapter. After a load it is the model's own list; sends and
	 * recalls add to it, and a new question clears it in place.
	 */
	private ArrayList<ConsultPatientConsultModel> items;

	/**
	 * Loads the thread for the current question id. It is created in init and reused by push
	 * loads, login results and onAskFinished.
	 */
	private RequestBuilder listTask;
	private ConsultQuestionModel model;

	private ConsultDetailsAdapter consultDetailsAdapter;
	private HeaderFooterListAdapter<ConsultDetailsAdapter> adapter;

	/**
	 * Posts replies for the current question. Each send sets a content type before requestIndex:
	 * "00" with typed text, "01" with a picture file, or "02" with a voice file.
	 */
	ConsultSendMessageTask messageTask;
	private Dialog closeDialog;

	private ClipData myClip;
	private ClipboardManager myClipboard;
	/**
	 * Item last acted on from the bus; onBackFinished removes it after a recall.
	 */
	private ConsultPatientConsultModel mItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setTintColor(Color.parseColor("#4d9dec"));

		}
		setContentView(R.layout.layout_consult_question_details);
		ViewInjector.inject(this);
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
		// init runs after the inject and restore calls because it builds both tasks from id.
		// initView runs after init because the scroll header is given listTask, which must already
		// exist.
		init(savedInstanceState);
		initView();
		myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
	}

	private void initView() {
		HeaderView headerView = new HeaderView(this);
		headerView.setTitle(R.string.consult_quesiton_details_title);
		header_right_btn.setText("关闭问题");

		// Only "1" hides the button. INVISIBLE keeps its space in the header.
		if (from != null && from.equals("1")) {
			header_right_btn.setVisibility(View.INVISIBLE);
		} else {
			header_right_btn.setVisibility(View.VISIBLE);
		}

		input.addTextChangedListener(sendWatch);
		// Recording is driven by touch events on talk_button rather than by clicks.
		talk_button.setOnTouchListener(recorderTouchListener);

		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Created on the main thread, so the poll, timer and short-recording tasks all run there.
		mHandler = new Handler();

		recordUtils = new AudioRecordUtils();

		indicator = new ResourceLoadingIndicator(this,
				R.string.online_question_loading);

		// With TRANSCRIPT_MODE_NORMAL the list scrolls to new rows only when it is already showing
		// the bottom.
		listview.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);

		ListViewScrollHeader header = new ListViewScrollHeader(listTask,
				indicator);
		listview.setOnScrollListener(header);
	}

	private void init(Bundle savedInstanceState) {
		config = AppConfig.getInstance(this);
		imageUri = Uri.parse(IMAGE_FILE_LOCATION);
		// setParams(id) fixes the question this task posts to until onAskFinished replaces it.
		messageTask = new ConsultSendMessageTask(ConsultQuestionTalkActivity.this,
				this).setParams(id);
		listTask = new RequestBuilder(this, this)
				.api("api.question.get.online.detail")
				.param("id", id)
				.setParse(new RequestBuilder.RequestParse() {

					@Override
					public Object parse(JSONObject object) {
						// Builds the model from the response's data object plus the consult array
						// parsed into a new list of ConsultPatientConsultModel, which onLoadFinish
						// adopts as items.
						return new ConsultQuestionModel(
								object.optJSONObject("data"),
								ParseUtil.parseList(
										new ArrayList<ConsultPatientConsultModel>(),
										object.optJSONArray("consult"),
										ConsultPatientConsultModel.class));
					}

				});

		listTask.requestIndex();
	}

	@OnClick(R.id.header_right_btn)
	public void close() {
		// The activity itself is passed as the dialog's listener, so the user's answer arrives in
		// onClick below.
		closeDialog = DialogHelper.alert(this,
				getString(R.string.consult_quesiton_details_close_tip), this);
		closeDialog.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button starts the close task; any button dismisses the dialog.
		if (DialogInterface.BUTTON_POSITIVE == which) {
			new ConsultQuestionCloseTask(this, this).setParam(id)
					.requestIndex();
		}
		closeDialog.dismiss();
	}

	/**
	 * True when the input holds at least one character, whitespace included.
	 */
	final boolean sendEnabled() {
		if (!TextUtils.isEmpty(input.getText()))
			return true;

		return false;
	}

	private TextWatcher sendWatch = new TextWatcherAdapter() {

		@Override
		public void afterTextChanged(Editable s) {
			// Non-empty text shows the send button in place of add_tool; emptying the field swaps
			// them back.
			if (sendEnabled()) {
				ViewUtils.setGone(add_tool, true);
				ViewUtils.setGone(send, false);
			} else {
				ViewUtils.setGone(add_tool, false);
				ViewUtils.setGone(send, true);
			}
		}
	};

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers for in-app messages and bus events while visible.
		AppContext.register(this);
		BusProvider.register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppContext.unregister();
		BusProvider.unregister(this);
		// Playback is stopped on pause. The chain is null-checked because the adapter exists only
		// after the first load or send.
		if (adapter != null
				&& adapter.getWrappedAdapter() != null
				&& adapter.getWrappedAdapter().getMediaUtil() != null) {
			adapter.getWrappedAdapter().getMediaUtil().stopMedia();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A recording still running is stopped, so its poll and timer stop reposting.
		stopRecorder();
	}

	/**
	 * Status "2", "3" or "4" hides the send bar and shows the submit button in its place; a null
	 * model or status changes nothing there.
	 */
	@Override
	public void onLoadFinish(ConsultQuestionModel model) {
		// A switch on a null String would throw NullPointerException, hence the fallback value.
		switch (model == null || model.status == null ? "" : model.status) {
		case "2":
			setGone(true);
			break;
		case "3":
			setGone(true);
			break;
		case "4":
			setGone(true);
			break;
		}
		if (model != null) {
			// The patient and doctor photos are written encrypted to AppConfig on every load.
			config.remove("patient_photo");
			config.storeEncrypt("patient_photo", model.patient_photo);
			config.storeEncrypt("photo", model.doctor_photo);
			this.model = model;
			items = model.patient_consult;
			// Every load, push reloads included, builds a new adapter over the model's list.
			consultDetailsAdapter = new ConsultDetailsAdapter(this, items,
					this.model);
			adapter = new HeaderFooterListAdapter<>(listview,
					consultDetailsAdapter);

			listview.setAdapter(adapter);
			// Keeps the previous scroll offset while moving to position items.size(); see
			// keepPosition.
			keepPosition(items.size());
		}
	}

	/**
	 * true hides the send bar and shows submit; false does the reverse.
	 */
	private void setGone(boolean gone) {
		ViewUtils.setGone(bar, gone);
		ViewUtils.setGone(submit, !gone);
	}

	@OnClick(R.id.submit)
	public void submit() {
		// Takes the patient id from the loaded model, so it depends on a load having finished.
		new ConsultQuestionAskTask(this, this).setParam("" + model.patient_id)
				.requestIndex();
	}

	public void onSendMessage(ConsultSendMessageModel message) {
		// Clearing the field fires sendWatch, which swaps send back to add_tool.
		input.setText(null);
		// items is still null when no load has finished yet.
		ensureItems();
		items.add(message.consult);
		showItems(items.size());
	}

	public void onCloseFinished(String result) {
		Toaster.show(this, R.string.consult_quesiton_details_close_success);
		// RESULT_OK tells the calling screen the question was closed.
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Moves both tasks to the new question id and reloads the thread; items is cleared first so
	 * the old messages are not shown meanwhile.
	 */
	public void onAskFinished(long questionId) {
		items.clear();
		setGone(false);
		messageTask.setParams(questionId);
		listTask.param("id", questionId).requestIndex();
	}

	private void ensureItems() {
		if (items == null)
			items = new ArrayList<>();
	}

	/**
	 * Until a model is loaded no adapter is built, so new items wait in items unseen. For example,
	 * with 3 items the first build selects position 2, the last row.
	 */
	private void showItems(int count) {
		if (adapter == null) {

			if (model != null) {
				consultDetailsAdapter = new ConsultDetailsAdapter(this, items,
						model);
				adapter = new HeaderFooterListAdapter<>(listview,
						consultDetailsAdapter);

				listview.setAdapter(adapter);
				if (count > 0) {
					listview.setSelection(items.size() - 1);
				}
				// indicator.setList is called only on this path, when showItems creates the
				// adapter.
				indicator.setList(adapter, false, false);
			}
		} else {
			keepPosition(count);
		}
	}

	private void keepPosition(int size) {
		indicator.setVisible(false);
		// Reads the first visible child's top offset before notifyDataSetChanged lays the rows out
		// again.
		View v = listview.getChildAt(0);
		int top = (v == null) ? 0 : v.getTop();

		adapter.getWrappedAdapter().notifyDataSetChanged();
		// For example, size 8 and top -30 select position 8 and place it 30 px above the top of
		// the list.
		listview.setSelectionFromTop(size, top);
	}

	@Override
	public int getMessageType() {
		// This fixed type, with the id from getMessageId, is what the screen reports through
		// ActivityMessageLife.
		return 3;
	}

	@Override
	public long getMessageId() {
		return id;
	}

	@Override
	public void load() {
		// isPush is never set back to false, so after the first load() every later show() call
		// skips the base class.
		isPush = true;
		listTask.requestIndex();
	}

	@Override
	public void show() {
		if (!isPush)
			super.show();
	}

	Runnable mPollTask = new Runnable() {
		@Override
		public void run() {
			// Each run reads the recorder's amplitude, maps it to an image and reposts itself. It
			// therefore repeats every 300 ms until stopRecorder removes it.
			double amp = recordUtils.getAmplitude();
			updateDisplay(amp);
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
		}
	};

	Runnable mTimerTask = new Runnable() {
		@Override
		public void run() {
			// Once isRecording is false, the task neither counts nor reposts.
			if (isRecording) {
				mediatime++;
				// At 60 seconds the clip is finished and sent without waiting for ACTION_UP.
				if (mediatime == RECORDER_TIME_MAXTIME) {
					finishAndSendVoice();
				} else {
					// From 50 seconds the tip shows the seconds left; for example, mediatime 53
					// gives 7. The phone vibrates for 300 ms only at exactly 50.
					if (mediatime >= 50) {
						if (mediatime == 50) {
							((Vibrator) getSystemService(Service.VIBRATOR_SERVICE))
									.vibrate(300);
						}
						recode_tip.setText(getString(R.string.media_tip_5,
								RECORDER_TIME_MAXTIME - mediatime));
					}
					mHandler.postDelayed(mTimerTask, 1000);
				}
			}
		}
	};

	private void updateDisplay(double signalEMA) {
		// Truncates the amplitude and maps each pair of values to one image. For example, 5.8
		// becomes 5 and selects ico_amp3; 12 and above, and negative values, fall to ico_amp7.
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

	final void showRecarderStatus(byte key) {
		switch (key) {
		case RECORDER_STATE_RECARDING:
			talk_button.setText(R.string.media_tip_6);
			recode_tip.setText(R.string.media_tip_1);
			recode_layout.setVisibility(View.VISIBLE);
			cancel_image.setVisibility(View.GONE);
			short_image.setVisibility(View.GONE);
			break;
		// The too-short notice stays for 1000 ms, and canRecode is set back only when it is
		// hidden, which blocks a new recording for that second.
		case RECORDER_STATE_SHORT:
			recode_tip.setText(R.string.media_tip_4);
			layout_media.setVisibility(View.VISIBLE);
			short_image.setVisibility(View.VISIBLE);
			recode_layout.setVisibility(View.GONE);
			cancel_image.setVisibility(View.GONE);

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
		// Shown while the finger is dragged far enough to cancel.
		case RECORDER_STATE_CANALE:
			talk_button.setText(R.string.media_tip_2);
			recode_tip.setText(R.string.media_tip_2);
			recode_layout.setVisibility(View.GONE);
			cancel_image.setVisibility(View.VISIBLE);
			short_image.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	final void startRecorder(String fileNamestr) {
		// With an empty save directory nothing is recorded and neither task is scheduled.
		if (!StringUtil.isEmpty(savePath)) {
			recordUtils.start(savePath, fileNamestr);
			// The first amplitude read comes after 300 ms and the first counted second after 1000
			// ms.
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
			mHandler.postDelayed(mTimerTask, 1000);
		}
	}

	/**
	 * Reached only from mTimerTask at the time limit. canRecode is set here, so the later
	 * ACTION_UP falls into its last branch instead of sending the clip a second time.
	 */
	final void finishAndSendVoice() {
		isRecording = false; // 录音标志为结束
		talk_button.setText(R.string.media_tip_3);
		try {
			stopRecorder();
		} catch (Exception e) {
		}
		// voicetime holds the seconds stopRecorder just copied from mediatime, here 60.
		messageTask.setFile(amrFile).setContent("" + voicetime, "02");
		messageTask.requestIndex();
		canRecode = true;
	}

	final void stopRecorder() {

		try {
			layout_media.setVisibility(View.GONE);
			// Removing both callbacks stops the poll and timer from reposting. voicetime keeps the
			// counted seconds, and mediatime is zeroed for the next recording.
			mHandler.removeCallbacks(mPollTask);
			mHandler.removeCallbacks(mTimerTask);
			voicetime = mediatime;
			mediatime = 0;
			recordUtils.stop();
			// amrFile points at the file named on ACTION_DOWN. An exception anywhere in these
			// steps is swallowed, so the steps after it do not run.
			amrFile = new File(savePath, fileName);

			mvVolume.setImageResource(R.drawable.ico_amp1);
		} catch (Exception e) {
		}
	}

	final void deleteVoiceFile() {
		// savePath ends with a separator, so appending fileName names the same file that
		// stopRecorder opened.
		new File(savePath + fileName).delete();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint({ "SdCardPath", "ClickableViewAccessibility" })
	private View.OnTouchListener recorderTouchListener = new View.OnTouchListener() {

		// Per-gesture state kept in the listener: press time, start Y, and whether the gesture is
		// recording or cancelled.
		long startVoiceT = 0;
		long endVoiceT = 0;
		int startY = 0;
		byte state = RECORDER_STATE_RECARDING;

		@SuppressLint("SimpleDateFormat")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// A press while canRecode is false, such as during the too-short notice, starts
				// nothing.
				if (canRecode) {
					canRecode = false;
					isRecording = true;
					state = RECORDER_STATE_RECARDING;
					ViewUtils.setGone(layout_media, false);
					// The file name joins the user's real name, an underscore, the current time in
					// milliseconds and the .amr extension.
					fileName = UserUtils.getUserRealName() + "_"
							+ System.currentTimeMillis() + ".amr";
					startRecorder(fileName);

					ViewUtils.setGone(recode_progress, true);
					ViewUtils.setGone(recode_layout, false);
					showRecarderStatus(RECORDER_STATE_RECARDING);
					talk_button.setText(R.string.media_tip_6);
					startY = (int) event.getY();
					startVoiceT = System.currentTimeMillis();
				}

			}
				break;
			case MotionEvent.ACTION_UP: {
				isRecording = false;
				talk_button.setText(R.string.media_tip_3);
				endVoiceT = System.currentTimeMillis();

				long time = endVoiceT - startVoiceT;

				try {
					stopRecorder();
				} catch (Exception e) {
				}

				// A press under 1000 ms or a cancelled drag discards the file. For example, a 700
				// ms press shows the too-short notice, while a cancelled drag re-enables recording
				// at once.
				if (time < RECORDER_TIME_MINTIME * 1000
						|| state == RECORDER_STATE_CANALE) {
					deleteVoiceFile();
					amrFile = null;

					if (time < RECORDER_TIME_MINTIME * 1000) {
						showRecarderStatus(RECORDER_STATE_SHORT);
					}

					if (state == RECORDER_STATE_CANALE) {
						canRecode = true;
					}

				} else if (amrFile != null && amrFile.exists() && !canRecode
						&& amrFile.length() > 0) {
					state = TWEET_PUBING;
					// A non-empty recorded file is sent as type "02" with voicetime seconds. The
					// !canRecode check skips this branch after the 60-second auto send.
					messageTask.setFile(amrFile).setContent(
							voicetime + "", "02");
					messageTask.requestIndex();

					canRecode = true;
				} else {
					// 说话时间超时
					canRecode = true;
				}

			}
				break;
			case MotionEvent.ACTION_MOVE: {
				// Dragging more than a third of the screen height from the press point cancels,
				// for example 640 px on a 1920 px display. Moving back within that range resumes
				// recording.
				int y = (int) event.getY();
				if (Math.abs(startY - y) > dm.heightPixels / 3) {
					state = RECORDER_STATE_CANALE;
					showRecarderStatus(state);
				} else {
					state = RECORDER_STATE_RECARDING;
					// Only below 50 seconds, so the countdown tip from mTimerTask is not
					// overwritten.
					if (mediatime < 50) {
						showRecarderStatus(RECORDER_STATE_RECARDING);
					}
				}
			}
				break;

			default:
				break;
			}
			// Returning false leaves the event unconsumed by this listener.
			return false;
		}
	};

	@OnClick(R.id.talk_send)
	public void send() {
		// Text goes out as type "00"; the field is cleared afterwards in onSendMessage.
		messageTask.setContent(input.getText().toString(), "00");
		ViewUtils.hideInputPanel(this);
		messageTask.requestIndex();
	}

	@OnClick(R.id.add_tool)
	public void add_tool() {
		// Toggles the attachment panel and marks add_tool selected while the panel is shown.
		if (send_tool.getVisibility() == View.GONE) {
			ViewUtils.setGone(send_tool, false);
			add_tool.setSelected(true);
		} else {
			ViewUtils.setGone(send_tool, true);
			add_tool.setSelected(false);
		}

	}

	@OnClick(R.id.send_camera)
	public void send_camera() {
		GalleryFinal.openCamera(TAKE_BIG_PICTURE, mOnHanlderResultCallback);
	}

	@OnClick(R.id.add_video)
	public void add_video() {
		// Switches between voice and keyboard input. Entering voice mode clears the typed text,
		// which swaps send back to add_tool through sendWatch.
		if (talk_button.getVisibility() == View.GONE) {
			add_video.setBackgroundResource(R.drawable.circle_ic_keyboard);
			input.setText("");
			ViewUtils.setGone(talk_button, false);
			ViewUtils.setGone(input, true);
		} else {
			add_video.setBackgroundResource(R.drawable.circle_ic_recoder);
			ViewUtils.setGone(input, false);
			ViewUtils.setGone(talk_button, true);
		}

	}

	@OnClick(R.id.send_picture)
	public void send_picture() {
		GalleryFinal.openGallerySingle(CHOOSE_BIG_PICTURE, mOnHanlderResultCallback);
	}

	private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
		@Override
		public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
			// Only the first chosen photo is sent, as a file of type "01" with empty text.
			String path = resultList.get(0).getPhotoPath();
			File temp = new File(path);
			messageTask.setFile(temp).setContent("","01");
			ViewUtils.hideInputPanel(ConsultQuestionTalkActivity.this);
			messageTask.requestIndex();
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with LOGIN_REQUEST_CODE and LOGIN_RESULT_CODE reloads the thread, whatever
		// follows.
		if (requestCode == AppContext.LOGIN_REQUEST_CODE
				&& resultCode == AppContext.LOGIN_RESULT_CODE) {
			listTask.requestIndex();
		}
		// The request codes below act only on RESULT_OK. Both picture codes crop into imageUri
		// with a 600 by 600 limit.
		if (resultCode == RESULT_OK) {
			final Bitmap bitmap;
			switch (requestCode) {
			case CHOOSE_BIG_PICTURE:
				// The picked content Uri is resolved to a file path before cropping.
				String path = PickUtils.getPath(this, data.getData());
				Uri inUri = Uri.fromFile(new File(path));
				new Crop(inUri).output(this.imageUri).withMazSize(600, 600)
						.start(ConsultQuestionTalkActivity.this);
				break;

			case TAKE_BIG_PICTURE:
				new Crop(imageUri).output(this.imageUri).withMazSize(600, 600)
				.start(ConsultQuestionTalkActivity.this);
				break;
			// Request code 10 decodes the bitmap at imageUri's path, writes it out again as a file
			// and sends it as type "01".
			case 10:
				if (imageUri != null) {
					bitmap = BitmapFactory.decodeFile(imageUri.getPath());
					File temp = drawable2file(bitmap);
					messageTask.setFile(temp).setContent("","01");
					ViewUtils.hideInputPanel(this);
					messageTask.requestIndex();
					
				}
				break;
			}
		}
	}
	// Bitmap转化File
		private File drawable2file(Bitmap bitmap) {
			String isSdCardExist = Environment.getExternalStorageState();
			String rootdir = "";
			// Without mounted external storage, rootdir stays empty.
			if (isSdCardExist.equals(Environment.MEDIA_MOUNTED)) {
				rootdir = path;
			}
			File fileRoot = new File(rootdir);

			if (!fileRoot.exists()) {
				fileRoot.mkdirs();
			}

			// The name is rootdir followed by ".jpg", so each call overwrites the same file.
			File file = new File(rootdir + ".jpg");
			try {
				FileOutputStream fos = new FileOutputStream(file);
				// Writes JPEG at quality 90. On a stream error the method returns null instead of
				// the file.
				if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
					fos.flush();
				}
				fos.close();
			} catch (FileNotFoundException e) {
				file = null;
				e.printStackTrace();
			} catch (IOException e) {
				file = null;
				e.printStackTrace();
			}
			return file;
		}

	@Subscribe
	public void deal(ConsultBackEvent event) {
		mItem = event.item;
		// Type 1 copies the item's text to the clipboard. Any other type starts
		// ConsultQuestionBackTask for the item's id, and onBackFinished then updates the list.
		if (1 == event.type) {
			myClip = ClipData.newPlainText(null, mItem.content);
			myClipboard.setPrimaryClip(myClip);
			Toaster.show(this, "已复制到剪切板");
		} else {
			new ConsultQuestionBackTask(ConsultQuestionTalkActivity.this, this)
					.setParam(mItem.id).requestIndex();
		}
		// The item's popup is dismissed in both cases.
		consultDetailsAdapter.getPopWindow().dismiss();
	}

	public void onBackFinished(String result) {
		ensureItems();
		// Removes the recalled item by equality and appends a placeholder entry at the end of the
		// list.
		items.remove(mItem);
		items.add(new ConsultPatientConsultModel("你撤回一条信息"));
		showItems(items.size());
	}
}
