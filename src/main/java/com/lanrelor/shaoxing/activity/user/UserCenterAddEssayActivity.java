/*
 * Screen for writing a new essay or editing an existing one, then sending it as either published
 * (type "1") or draft (type "0") through the "api.write.article" request. The id and is_publish
 * extras pick which buttons show in initView. A text watcher keeps both buttons enabled only while
 * title and content are non-blank. Leaving by the header back image or the hardware back key
 * offers to save a draft when there is unpublished text. The dialog callback, the two buttons and
 * the request all feed add_essay, and onLoadFinish shows a toast, sets RESULT_OK and closes.
 */
package com.lanrelor.shaoxing.activity.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.ViewUtils;
import com.lanrelor.shaoxing.widget.HeaderView;

import org.json.JSONObject;

/**
 * The String type argument matches the request parser, which always returns an empty String. The
 * class implements the dialog listener so the draft prompt reports its button back here.
 */
public class UserCenterAddEssayActivity extends BaseLoadingActivity<String> implements DialogInterface.OnClickListener {

    @InjectView(R.id.add_essay_title)
    EditText titleEdit;
    @InjectView(R.id.add_essay_content)
    EditText contentEdit;
    @InjectView(R.id.add_essay)
    Button add_essay;
    @InjectView(R.id.update_essay)
    Button update_essay;
    @InjectView(R.id.header_left_small)
    ImageView back;
    /**
     * Compared with "1" and "0"; null is treated as not published by the back handling and as
     * draft by update_essay.
     */
    @InjectExtra("is_publish")
    @Optional
    String is_publish;
    /**
     * 0 means a new essay; any other value is sent as the id param so the request targets that
     * essay.
     */
    @InjectExtra("id")
    @Optional
    int id;
    @InjectExtra("title")
    @Optional
    String title;
    @InjectExtra("content")
    @Optional
    String content;
    /**
     * Set just before every add_essay call and read in onLoadFinish to choose the toast.
     */
    String type;
    private RequestBuilder builder = null;
    /**
     * Re-checks both buttons after every edit in either field, including the setText calls in
     * initView.
     */
    private TextWatcher watcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            add_essay.setEnabled(submitEnabled());
            update_essay.setEnabled(submitEnabled());
        }
    };

    Dialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_center_essay_add);
        ViewInjector.inject(this);
        // State must be restored before initView, since initView reads id and is_publish to lay
        // out the buttons.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        initView();
    }

    private void initView() {
        new HeaderView(this).setTitle(R.string.user_center_add_essay_title);
        titleEdit.addTextChangedListener(watcher);
        contentEdit.addTextChangedListener(watcher);
        alert = DialogHelper.alert(this, "是否存入草稿", this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prompts only when both fields hold non-blank text and the essay is not already
                // published; otherwise it closes without saving.
                if (submitEnabled() && !"1".equals(is_publish)) {
                    alert.show();
                } else {
                    finish();
                }
            }
        });
        // With id 5 and is_publish "1" (or null) this branch runs, and only here is add_essay
        // passed true for setGone. With id 5 and "0" the second branch keeps both buttons. With id
        // 0 the last branch relabels the update button.
        if (id != 0 && !"0".equals(is_publish)) {
            ViewUtils.setGone(add_essay, true);
            ViewUtils.setGone(update_essay, false);
            update_essay.setBackgroundResource(R.drawable.btn_left_button_selector);
            update_essay.setTextColor(Color.WHITE);
        } else if (id != 0 && "0".equals(is_publish)) {
            ViewUtils.setGone(add_essay, false);
            ViewUtils.setGone(update_essay, false);
            update_essay.setTextColor(Color.BLACK);
        } else {
            ViewUtils.setGone(add_essay, false);
            ViewUtils.setGone(update_essay, false);
            update_essay.setText(R.string.user_center_save_essay_submit);
        }
        // Prefills only non-empty extras, so a blank extra never clears what the restored or typed
        // text holds.
        if (!TextUtils.isEmpty(title)) {
            titleEdit.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
        }

    }

    final boolean submitEnabled() {
        // Trimming makes whitespace-only input count as empty, e.g. a title of "  " disables both
        // buttons.
        return !TextUtils.isEmpty(titleEdit.getText().toString().trim())
                && !TextUtils.isEmpty(contentEdit.getText().toString().trim());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    @OnClick(R.id.add_essay)
    public void submit() {
        // Always publishes, with no emptiness check of its own.
        type = "1";
        add_essay();
    }

    @OnClick(R.id.update_essay)
    public void update_essay() {
        // These checks are on untrimmed text, so whitespace-only input passes here.
        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
            Toaster.show(this, "请输入标题");
        } else if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            Toaster.show(this, "请输入正文内容");
        } else {
            // is_publish null or "0" saves a draft; any other value, such as "1", publishes.
            if (is_publish != null && !"0".equals(is_publish)) {
                type = "1";
            } else {
                type = "0";
            }
            add_essay();
        }
    }

    @Override
    public void onLoadFinish(String result) {
        // A published send of an existing published essay shows the update tip, any other
        // published send shows the add tip, and a draft shows the save tip.
        if (type.equals("1")) {
            if (id != 0 && is_publish.equals("1")) {
                Toaster.show(this, R.string.user_center_update_success_tip);
            } else {
                Toaster.show(this, R.string.user_center_add_success_tip);
            }
        } else {
            Toaster.show(this, R.string.user_center_add_save_tip);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button saves a draft; any other choice discards the text and closes.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            type = "0";
            add_essay();
        } else {
            finish();
        }
        alert.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Mirrors the header back image, and returns true so the back key is treated as
                // handled.
                if (submitEnabled() && !"1".equals(is_publish)) {
                    alert.show();
                } else {
                    finish();
                }
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Sends the current untrimmed title and content with the type chosen by the caller, so type
     * must be set first.
     */
    private void add_essay() {
        builder = new RequestBuilder(this, this)
                .api("api.write.article")
                .param("type", type)
                .param("title", titleEdit.getText().toString())
                .param("content", contentEdit.getText().toString())
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject json) {
                        return "";
                    }
                });
        // The id goes as a decimal string, e.g. 12 becomes "12"; new essays omit it.
        if (id != 0) {
            builder.param("id", id + "");
        }
        builder.requestIndex();
    }


}
