/*
 * Drives an activity's search box: an edit field, a search button and a clear icon, bound by
 * ViewInjector in the constructor. As a TextWatcher it hides the clear icon and disables search
 * while the text is empty, shows and enables them otherwise, and passes each change to the Filter
 * when one is set. Pressing search trims the text, shows a toast if nothing is left, and otherwise
 * calls the listener's verify and then its search. Setters return this so that configuration calls
 * can be chained.
 */
package com.lanrelor.shaoxing.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.ViewUtils;

public class CustomSearchView implements TextWatcher {

    @InjectView(R.id.search_edit)
    EditText input;


    @InjectView(R.id.search_button)
    Button search;

    @InjectView(R.id.search_quit)
    ImageView quit;

    /**
     * When set, results are filtered as the user types.
     */
    private Filter mFilter;

    private OnSearchListener mOnSearchListener;

    /**
     * String resource for the empty-input toast; 0 means the default search_empty_toast is used.
     */
    private int mResId;

    /**
     * Stored only to be read back through getInvalidResId; this class does not use it itself.
     */
    private int mInvalidResId;

    /**
     * 搜索编辑框
     *
     * @param activity Activity
     */
    public CustomSearchView(Activity activity) {
        // Injection must come first because the next lines use the bound fields. The button starts
        // disabled to match the empty field, since afterTextChanged has not run yet.
        ViewInjector.inject(this, activity);
        input.addTextChangedListener(this);
        search.setEnabled(false);
    }


    public CustomSearchView setFilter(Filter mFilter) {
        this.mFilter = mFilter;
        // Setting a filter also hides the search button, even when the filter passed in is null.
        return setGoneButton(true);
    }


    public CustomSearchView setHint(int hintResId) {
        input.setHint(hintResId);
        return this;
    }

    public CustomSearchView setHint(String hintStr) {
        input.setHint(hintStr);
        return this;
    }

    public CustomSearchView setOnSearchListener(OnSearchListener onSearchListener) {
        this.mOnSearchListener = onSearchListener;
        return this;
    }

    @OnClick(R.id.search_quit)
    public void clean(ImageButton button) {
        clean();
    }

    public CustomSearchView clean() {
        // Clearing the text fires afterTextChanged with empty text, which hides the clear icon,
        // disables search and runs the filter with "".
        this.input.setText(null);
        return this;
    }

    public CustomSearchView setText(String text) {
        this.input.setText(text);
        // Puts the cursor after the last character; null text puts it at 0.
        this.input.setSelection(text == null ? 0 : text.length());
        return this;
    }

    /**
     * 设置空值提示信息
     *
     * @param id int
     */
    public CustomSearchView setEmpty(int id) {
        this.mResId = id;
        return this;
    }
    /**
     * 设置无效提示信息
     *
     * @param id int
     */
    public CustomSearchView setInvalid(int id) {
        this.mInvalidResId = id;
        return this;
    }

    public int getInvalidResId() {
        return mInvalidResId;
    }

    @OnClick(R.id.search_button)
    public void search(Button button) {
        // The text is trimmed, so "   " counts as empty and " abc " reaches the listener as "abc".
        String key = input.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            if(this.mResId != 0){

                Toaster.show(button.getContext().getApplicationContext(), this.mResId);
            }

            else
                Toaster.show(button.getContext().getApplicationContext(), R.string.search_empty_toast);
            return;
        }
        // Nothing happens without a listener, and search runs only if verify returns true for the
        // same key.
        if (mOnSearchListener != null && mOnSearchListener.verify(key)) {
            mOnSearchListener.search(key);
        }
    }

    public CustomSearchView setGoneButton(boolean gone) {
        ViewUtils.setGone(search, gone);
        return this;
    }

    public CustomSearchView setInputType(int inputType) {
        input.setInputType(inputType);
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The filter gets the untrimmed text, unlike search, which trims it.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            ViewUtils.setGone(quit, true);
            search.setEnabled(false);
        } else {
            ViewUtils.setGone(quit, false);
            search.setEnabled(true);
        }
        if (mFilter != null) {
            mFilter.filter(s.toString());
        }
    }

    public interface OnSearchListener {
        void search(String text);

        boolean verify(String key);
    }

}
