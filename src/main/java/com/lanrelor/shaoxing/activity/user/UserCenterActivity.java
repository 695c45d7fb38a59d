/*
 * Shows a doctor profile page. A profile request fills the name, skill, department, hospital,
 * photo and consult toggle, and three tab headers switch among a service panel, a comment list and
 * an essay list that load when their tab is clicked. Photo uploads and toggle changes both go
 * through one shared UserSettingTask. The is_photo flag, set just before each request, tells
 * onUpdateFinished which of the two came back. Essay rows open an editor on tap and ask for
 * deletion on long press; the chosen row is held in model and essay_id until onDeleteFinished
 * runs. Both the profile request and the task are redone in every onResume.
 */
package com.lanrelor.shaoxing.activity.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.camera.Crop;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.user.adaper.ListItemUserCommentAdapter;
import com.lanrelor.shaoxing.activity.user.adaper.ListItemUserEssayAdapter;
import com.lanrelor.shaoxing.activity.user.model.DoctorModel;
import com.lanrelor.shaoxing.activity.user.model.UserCommentModel;
import com.lanrelor.shaoxing.activity.user.model.UserEssayModel;
import com.lanrelor.shaoxing.activity.user.task.UserCommentistTask;
import com.lanrelor.shaoxing.activity.user.task.UserDeleteEssayTask;
import com.lanrelor.shaoxing.activity.user.task.UserEssayListTask;
import com.lanrelor.shaoxing.activity.user.task.UserSettingTask;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.BitmapUtils;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.ViewUtils;
import com.lanrelor.shaoxing.widget.HeaderView;
import com.pelvofen.utils.PickUtils;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UserCenterActivity extends BaseLoadingActivity<DoctorModel> implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    @InjectView(R.id.doct_name)
    TextView doct_name;
    @InjectView(R.id.doct_position)
    TextView doct_position;
    @InjectView(R.id.doct_skill)
    TextView doct_skill;
    @InjectView(R.id.dept_name)
    TextView dept_name;
    @InjectView(R.id.hospital_name)
    TextView hospital_name;
    @InjectView(R.id.doctor_photo)
    NetworkedCacheableImageView doct_photo;
    @InjectView(R.id.service)
    LinearLayout service_l;
    @InjectView(R.id.comment)
    ListView comment_list;
    @InjectView(R.id.essay_l)
    LinearLayout essay_l;
    @InjectView(R.id.essay)
    ListView essay_list;
    @InjectView(R.id.service_click)
    TextView serviceTextView;
    @InjectView(R.id.comment_click)
    TextView commentTextView;
    @InjectView(R.id.essay_click)
    TextView essayTextView;
    @InjectView(R.id.user_center_open_consult)
    ToggleButton toggle;
    /**
     * Value the next toggle click sends: the opposite of the last known server flag. onLoadFinish
     * sets it, and onUpdateFinished flips it after each toggle result.
     */
    String is_question;
    /**
     * Shared by the toggle update and every photo upload. It is replaced in each init, so it stays
     * null until the first onResume.
     */
    UserSettingTask task;
    /**
     * True means the next onUpdateFinished is a photo result; addPhoto sets it. False means a
     * toggle result; update sets it.
     */
    boolean is_photo;
    /**
     * Directory for the file written by drawable2file. It ends with a separator, so a file name
     * can be appended directly.
     */
    private static final String path = AppConfig.UPDATE_DIR + File.separator;
    /**
     * Crop output target for both camera and gallery results, parsed once in onCreate from
     * IMAGE_FILE_LOCATION.
     */
    private Uri imageUri;
    @SuppressLint("SdCardPath")
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";//temp file
    /**
     * Request codes checked in onActivityResult. The GalleryFinal calls in initPhotoDialog pass
     * the same numbers, 1 and 5.
     */
    public static final int TAKE_BIG_PICTURE = 1;
    public static final int CHOOSE_BIG_PICTURE = 5; //相册选取
    /**
     * Skill text from the last profile load, handed to the skill editor as the "skill" extra.
     */
    private String strSkill;
    protected Dialog loading;
    /**
     * The adapter's backing list. onDeleteFinished removes from it in place, so it must be the
     * list the current adapter was built on.
     */
    private ArrayList<UserEssayModel> essayList;
    /**
     * Row picked by the last long press; onDeleteFinished removes this object.
     */
    private UserEssayModel model;
    private ListItemUserEssayAdapter essayAdapter;
    Dialog photo_add_dialog;
    /**
     * Id of the essay waiting for delete confirmation. It is set on long press and read when the
     * positive button is clicked.
     */
    int essay_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_center);
        // The fields must be injected before initView touches serviceTextView.
        ViewInjector.inject(this);
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        initView();
    }

    /**
     * Requests the doctor profile, turning the response's "doctor" object into a DoctorModel, then
     * builds a fresh UserSettingTask.
     */
    private void init() {
        new RequestBuilder(this, this)
                .api("api.sxpt.get.doctor.info")
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject response) {
                        return new DoctorModel(response.optJSONObject("doctor"));
                    }
                }).requestIndex();

        task = new UserSettingTask(this, this, 1);
    }

    private void initView() {
        new HeaderView(this).setTitle(R.string.user_center_title).setRightBackgroud(R.drawable.ic_settings);
        // Starts with the service tab highlighted: white text plus the selected state, the same
        // look service applies after unselected.
        serviceTextView.setTextColor(0xFFFFFFFF);
        serviceTextView.setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running init here, not in onCreate, refetches the profile each time the activity comes
        // back from a screen it opened.
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    @Override
    public void onLoadFinish(DoctorModel data) {
        // A null result leaves the previous values on screen.
        if (data != null) {
            doct_name.setText(data.doctor_name);
            doct_skill.setText(data.skill);
            dept_name.setText(data.depart_name);
            hospital_name.setText(data.hospital_name);
            // The toggle mirrors the server flag, and is_question gets the opposite value so the
            // next click asks for the other state. For example, server "1" checks the toggle and
            // stores "0".
            if (data.is_question.equals("1")) {
                toggle.setChecked(true);
                is_question = "0";
            } else {
                toggle.setChecked(false);
                is_question = "1";
            }
            strSkill = data.skill;
            setImage(data.photo);
        }
    }

    private void setImage(String data) {
        // Loads the photo at 80x80 and crops it to a circle through BitmapUtils, with ic_face_none
        // shown on error.
        PicassoBitmapOptions options = new PicassoBitmapOptions(doct_photo);
        options.setTargetHeight(80).setTargetWidth(80).error(R.drawable.ic_face_none);
        options.setTransformation(new PicassoBitmapOptions.Transformation() {
            @Override
            public Bitmap transform(Bitmap result) {
                return BitmapUtils.getCircleBitmap(result);
            }

            @Override
            public String key() {
                return "_circle";
            }
        });
        doct_photo.loadImage(data, options, null);
    }

    @OnClick(R.id.doctor_photo)
    public void addPhoto() {
        loading = DialogHelper.loadingDialog(this, R.string.dialog_loading_photo);
        // The dialog is rebuilt on every tap.
        initPhotoDialog();
        photo_add_dialog.show();
        // is_photo is raised when the dialog opens, before any photo is picked. The next
        // onUpdateFinished is treated as a photo result unless update runs first and clears the
        // flag.
        is_photo = true;
    }

    @OnClick(R.id.header_right_small)
    public void setting() {
        startActivity(new Intent(this, UserSettingActivity.class));
    }

    @OnClick(R.id.update_skill)
    public void updateSkill() {
        Intent intent = new Intent(this, UserSettingSkillActivity.class);
        // Passes the skill cached by onLoadFinish, which is null if no profile has loaded yet.
        intent.putExtra("skill", strSkill);
        startActivity(intent);
    }

    @OnClick(R.id.add_essay)
    public void addEssay() {
        // Request code 0 routes the result to case 0 in onActivityResult, which reloads the
        // essays. onItemClick opens the same screen with code 0 but passes the essay's fields
        // instead of "from".
        startActivityForResult(new Intent(this, UserCenterAddEssayActivity.class).putExtra("from", 1), 0);
    }

    @OnClick(R.id.service_click)
    public void service() {
        // Each tab handler first resets all three headers and hides all three panels through
        // unselected, then highlights its own header and shows its own panel.
        unselected();
        serviceTextView.setTextColor(0xFFFFFFFF);
        serviceTextView.setSelected(true);
        ViewUtils.setGone(service_l, false);
    }

    @OnClick(R.id.comment_click)
    public void comment() {
        unselected();
        commentTextView.setSelected(true);
        commentTextView.setTextColor(0xFFFFFFFF);
        ViewUtils.setGone(comment_list, false);
        // Comments are fetched for the id stored under "login_id". Long.parseLong throws
        // NumberFormatException if that value is null or not numeric.
        new UserCommentistTask(this, this)
                .setParam(Long.parseLong(AppConfig.getInstance(this).getDecrypt("login_id")))
                .requestIndex();
    }

    @OnClick(R.id.essay_click)
    public void essay() {
        unselected();
        essayTextView.setTextColor(0xFFFFFFFF);
        essayTextView.setSelected(true);
        ViewUtils.setGone(essay_l, false);
        // The essay list is refetched on every click of this tab.
        new UserEssayListTask(this, this).requestIndex();
    }

    @OnClick(R.id.user_center_open_consult)
    public void update() {
        // Sends is_question and clears is_photo, so onUpdateFinished treats the result as a toggle
        // change.
        task.setQuestion(is_question).requestIndex();
        is_photo = false;
    }

    @SuppressLint("InflateParams")
    public void initPhotoDialog() {
        // Builds the photo dialog with two buttons, take_pic for the GalleryFinal camera and
        // choose_pic for its single-image gallery. On success, both upload the first returned
        // photo's file through task.
        photo_add_dialog = new Dialog(this, R.style.PhotoDialog);
        View dialog_layout = LayoutInflater.from(this).inflate(R.layout.layout_take_picture, null);
        Button take_pic = (Button) dialog_layout.findViewById(R.id.take_pic);
        Button choose_pic = (Button) dialog_layout.findViewById(R.id.choose_pic);
        take_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 matches TAKE_BIG_PICTURE. The dialog is dismissed as soon as
                // openCamera returns, without waiting for its callback.
                GalleryFinal.openCamera(1, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                        // Only the first PhotoInfo in the result is used.
                        File file = new File(resultList.get(0).getPhotoPath());
                        task.setPhoto(file).requestIndex();
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                if (photo_add_dialog != null && photo_add_dialog.isShowing()) {
                    photo_add_dialog.dismiss();
                }

            }
        });

        choose_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 5 matches CHOOSE_BIG_PICTURE; success leads to the same upload as
                // the camera button.
                GalleryFinal.openGallerySingle(5, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                        File file = new File(resultList.get(0).getPhotoPath());
                        task.setPhoto(file).requestIndex();
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                if (photo_add_dialog != null && photo_add_dialog.isShowing()) {
                    photo_add_dialog.dismiss();
                }

            }
        });
        // The dialog is sized to the screen's full pixel width, and gravity BOTTOM docks it at the
        // foot of the window.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        photo_add_dialog.setContentView(dialog_layout, new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        photo_add_dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = photo_add_dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result code except RESULT_CANCELED is handled, including custom codes.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // Return from the essay editor, whether for a new essay or an edit, reloads the
                // list.
                case 0:
                    new UserEssayListTask(this, this).requestIndex();
                    break;
                //裁剪
                case TAKE_BIG_PICTURE:
                    // Camera result: crops imageUri onto itself at no more than 200x200.
                    new Crop(imageUri).output(imageUri).withMazSize(200, 200).start(this);
                    break;
                case CHOOSE_BIG_PICTURE:
                    // Gallery result: PickUtils turns the picked Uri into a file path, and that
                    // file is cropped into imageUri.
                    Uri uri = data.getData();// 获得图片的uri
                    String uri_path = PickUtils.getPath(this, uri);// 从uri中获得路径
                    Uri uri_Image = Uri.fromFile(new File(uri_path));// 将路径转换为uri
                    new Crop(uri_Image).output(imageUri).withMazSize(200, 200).start(this);
                    break;
                case 10:
                    if (imageUri != null) {
                        // Decodes the image at imageUri's path and hides the keyboard. It then
                        // uploads the image after drawable2file re-encodes it.
                        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
                        ViewUtils.hideInputPanel(this);
                        task.setPhoto(drawable2file(bitmap)).requestIndex();
                    }
                    break;
            }
        }

    }

    /**
     * Writes the bitmap as JPEG at quality 90. The name is picName plus ".jpg", and picName stays
     * empty, so every call writes the same file and replaces the last one. The directory is path
     * only when external storage is mounted; otherwise the directory part is empty. Returns null
     * if opening or writing throws.
     */
    private File drawable2file(Bitmap bitmap) {
        String fileName = "";
        String picName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileName = path;
        }

        String realName = picName + ".jpg";
        File dir = new File(fileName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(fileName + realName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Sets all three headers to unselected with the blue rgb(77, 157, 236) text and hides all
     * three panels. Each tab handler then highlights one.
     */
    private void unselected() {
        serviceTextView.setSelected(false);
        commentTextView.setSelected(false);
        essayTextView.setSelected(false);

        commentTextView.setTextColor(Color.rgb(77, 157, 236));
        serviceTextView.setTextColor(Color.rgb(77, 157, 236));
        essayTextView.setTextColor(Color.rgb(77, 157, 236));

        ViewUtils.setGone(service_l, true);
        ViewUtils.setGone(comment_list, true);
        ViewUtils.setGone(essay_l, true);
    }

    /**
     * A new adapter is bound on every load. data is kept as essayList so onDeleteFinished removes
     * from the same list the adapter shows.
     */
    public void onLoadEssayFinished(ArrayList<UserEssayModel> data) {
        // An empty result is bound as well, so a list that is now empty shows no rows.
        essayList = data;
        essayAdapter = new ListItemUserEssayAdapter(this, essayList);
        essay_list.setAdapter(essayAdapter);
        essay_list.setOnItemClickListener(this);
        essay_list.setOnItemLongClickListener(this);
    }

    public void onLoadCommentFinished(ArrayList<UserCommentModel> data) {
        // An empty result keeps any adapter already set, so earlier comments stay visible.
        if (data.size() > 0) {
            ListItemUserCommentAdapter adapter = new ListItemUserCommentAdapter(this, data);
            comment_list.setAdapter(adapter);
        }
    }

    /**
     * is_photo tells the two task results apart. A photo result hands result to setImage as the
     * image to load. A toggle result flips is_question so the next click asks for the opposite.
     */
    public void onUpdateFinished(String result) {
        if (is_photo) {
            Toaster.show(this, R.string.user_update_photo_success);
            setImage(result);
        } else {
            // For example, with server flag "1" and is_question "0", update sends "0", and this
            // flips is_question to "1" for the next click.
            if (is_question.equals("1")) {
                is_question = "0";
            } else {
                is_question = "1";
            }
            Toaster.show(this, R.string.user_set_skill_success);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from essay_list itself, so position indexes straight into the adapter's
        // data.
        UserEssayModel essayModel = (UserEssayModel) essay_list.getItemAtPosition(position);
        // Opens the editor prefilled with this essay. article_id is narrowed to int for the "id"
        // extra, as it is for essay_id on long press.
        startActivityForResult(new Intent(this, UserCenterAddEssayActivity.class)
                .putExtra("id", (int) essayModel.article_id)
                .putExtra("title", essayModel.title)
                .putExtra("content", essayModel.content)
                .putExtra("is_publish", essayModel.is_publish), 0);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button deletes, using the essay_id stored by the last long press.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            new UserDeleteEssayTask(this, this).setParam(essay_id).requestIndex();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Both the row and its id are stored before the dialog opens, because the confirm callback
        // and onDeleteFinished run later without the position.
        model = (UserEssayModel) essay_list.getItemAtPosition(position);
        essay_id = (int) model.article_id;
        DialogHelper.alert(this, "确定删除此文章？", this).show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    public void onDeleteFinished() {
        Toaster.show(this, R.string.user_center_essay_delete_success);
        // Removes model, matched by equals, from the list the adapter holds and redraws the list;
        // nothing is refetched.
        essayList.remove(model);
        essayAdapter.notifyDataSetChanged();
    }
}
