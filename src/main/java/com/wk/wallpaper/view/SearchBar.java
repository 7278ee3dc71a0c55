/*
 * Provides a themed search input with a clear icon and a cancel button, and reports what the user
 * does to one SearchListener. Construction picks a layout by the active theme, inflates it into
 * this frame, looks up the edit field, clear icon and cancel text, asks for the soft keyboard and
 * wires the listeners. Text changes show or hide the clear icon and report when the field becomes
 * empty. The keyboard search action turns the typed text, or the hint when nothing is typed, into
 * an onSearch call. The listener may be null at any time, so every callback to it is guarded.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.SoftInputHelper;
import unnamed.ThemeChecker;

/**
 * @description: 搜索栏
 **/
public class SearchBar extends FrameLayout implements TextView.OnEditorActionListener {

    /**
     * Looked up by id in initView, so every theme layout must contain ed_search, iv_search_clear
     * and tv_cancel.
     */
    private EditText editText;
    private ImageView clearButton;
    private TextView cancelButton;

    /**
     * Optional receiver of search, cancel, clear and click events; set through setListener.
     */
    private SearchListener listener;

    public SearchBar(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public SearchBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public SearchBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * The theme checks run in a fixed order and the first match wins; if none match, the default
     * layout_search_bar is used.
     */
    private void initView(Context context) {
        int layoutId = R.layout.layout_search_bar;

        if (ThemeChecker.isGrassTheme()){
            layoutId = R.layout.layout_search_bar_grass;
        }
        else if (ThemeChecker.isPlanetTheme()){
            layoutId = R.layout.layout_search_bar_planet;
        }
        else if (ThemeChecker.isPlayhouseTheme()){
            layoutId = R.layout.layout_search_bar_playhouse;
        }else if (ThemeChecker.isEndlessTheme()){
            layoutId = R.layout.layout_search_bar_endless;
        }else if (ThemeChecker.isMoonlightTheme()){
            layoutId = R.layout.layout_search_bar_moonlight;
        }else if (ThemeChecker.isCoolTheme()){
            layoutId = R.layout.layout_search_bar_cool;
        }else if (ThemeChecker.isColorfulTheme()){
            layoutId = R.layout.layout_search_bar_colorful;
        }

        // Inflating with this view as the parent attaches the layout's views directly under the
        // frame, which lets the findViewById calls below find them.
        SearchBar.inflate(context, layoutId, this);
        clearButton = findViewById(R.id.iv_search_clear);
        editText = findViewById(R.id.ed_search);
        cancelButton = findViewById(R.id.tv_cancel);
        // Asks for the soft keyboard for the field as soon as the bar is built.
        KeyboardUtils.showSoftInput(editText);
        editText.setOnEditorActionListener(this);
        // Clicks go through private handlers so each tap is also reported to SensorsData.
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        clearButton.setOnClickListener(v -> onClearClick(context, v));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Also runs after setEditText and the clear button's setText(""), so clearing from
                // code or from the clear icon hides the icon and calls onTextCleared in the same
                // way as deleting by hand.
                if (editable.toString().length() == 0){
                    if (getListener() != null){
                        getListener().onTextCleared();
                    }
                    getClearButton().setVisibility(View.GONE);
                }else {
                    getClearButton().setVisibility(View.VISIBLE);
                }
            }
        });

        editText.setOnClickListener(v -> onEditTextClick(context, v));
    }

    /**
     * Read inside the TextWatcher above, which cannot reach the private field by a plain name in
     * its own scope.
     */
    public SearchListener getListener() {

        return listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }


    /**
     * Replaces the edit field's background with the given drawable resource.
     */
    public void setEditBackground(int resId){
        editText.setBackgroundResource(resId);
    }

    /**
     * Moves the cursor after the last character; word must not be null because its length is read.
     */
    public void setEditText(String word){
        editText.setText(word);
        editText.setSelection(word.length());
    }


    @SensorsDataInstrumented
    private void onEditTextClick(Context context, View view) {
        // Brings the keyboard back on every tap before the listener hears about it.
        SoftInputHelper.showSoftInput(context, editText);
        if (this.listener != null) {
            this.listener.onClick();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onClearClick(Context context, View view) {
        // Emptying the text triggers the TextWatcher, which hides this clear icon and calls
        // onTextCleared before the keyboard is shown again.
        editText.setText("");
        SoftInputHelper.showSoftInput(context, editText);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        // Only notifies the listener; the bar itself neither clears its text nor hides.
        if (listener != null) {
            listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ImageView getClearButton() {

        return clearButton;
    }

    public void setListener(SearchBar.SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returns true only when the search action is handled; other actions, and the blocked case
        // below, return false so the editor's default handling goes on.
        boolean ret = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyWord = editText.getText().toString().trim();
            // Example: typed "  cat  " searches "cat"; an empty field with the hint "sunset"
            // searches "sunset"; an empty field whose hint equals the search_bar_hint_text string
            // searches nothing.
            if (keyWord.length() == 0) {       //key为空，使用hint(point值)
                keyWord = editText.getHint().toString().trim();
                //如果key为R.string.search_bar_hint_text不执行
                if (getResources().getString(R.string.search_bar_hint_text).equals(keyWord)) {
                    return ret;
                }
            }

            if (this.listener != null) {
                // Every search from this bar passes tag 2.
                this.listener.onSearch(keyWord, 2);
            }
            ret = true;
        }
        return ret;
    }

    /**************************** listener *********************************/

    public interface SearchListener {
        /**
         * key is the trimmed text or hint; tag is 2 for every call made by this bar.
         */
        void onSearch(String key, int tag);

        void onCancel();

        void onTextCleared();          //EditText文本为空时的回调

        /**
         * Called on each tap of the edit field, after the keyboard is requested.
         */
        void onClick();
    }
}
