/*
 * Base screen for editing one piece of text with a length limit; subclasses supply the title,
 * initial text, hint, maximum length and what submit does. A text watcher trims input past the
 * limit, keeps the cursor in range and updates the "n/max" counter and the submit menu. The submit
 * menu is enabled only while the field holds text, and repeat taps are filtered before onSubmit
 * runs.
 */
package com.aldemex.activity.module.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.RepeatClickUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

public abstract class InfoEditAct extends BaseToolbarActivity {
    public String tag = InfoEditAct.class.getSimpleName();
    public EditText contentEditText;

    public TextView countTextView;

    public abstract String getTitleText();

    public abstract String getInitialContent();

    /**
     * Counted in chars of the String, and used for both trimming and the counter.
     */
    public abstract int getMaxLength();

    public abstract String getHint();

    /**
     * Gets the whole field text when the enabled submit menu is tapped, unless RepeatClickUtil
     * reports a repeat click.
     */
    public abstract void onSubmit(String content);

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.info_edit_multiple_line_act;
    }

    @Override
    public CharSequence getTopTitle() {
        return this.getTitleText();
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        this.contentEditText = this.findViewById(R.id.contentEditText);
        this.countTextView = this.findViewById(R.id.countTextView);
        // Starts disabled; the real state is set after the initial text is in place.
        this.updateSubmitMenu(false);
        if (!StrUtil.isEmpty(this.getInitialContent())) {
            this.contentEditText.setText(this.getInitialContent());
        }

        this.contentEditText.setHint(this.getHint());
        // Added after the initial text is set, so initial text longer than the limit is not
        // trimmed until the user edits; for example it can show "120/100".
        this.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                CharSequence newText = InfoEditAct.this.contentEditText.getText();
                int length = newText.length();
                InfoEditAct.this.updateSubmitMenu(length != 0);
                // Keeps the first max chars and clamps the cursor. With a limit of 10, pasting to
                // 14 chars with the cursor at 14 leaves 10 chars and the cursor at 10. The setText
                // call re-enters this watcher, but the second pass is within the limit and stops.
                if (length > InfoEditAct.this.getMaxLength()) {
                    ToastUtils.getInstance().showText("你最多可以输入字符数 " + InfoEditAct.this.getMaxLength());
                    int selectEndIndex = Selection.getSelectionEnd(newText);
                    String str = newText.toString();
                    String newStr = str.substring(0, InfoEditAct.this.getMaxLength());
                    InfoEditAct.this.contentEditText.setText(newStr);
                    Editable newEditable = InfoEditAct.this.contentEditText.getText();
                    int destroy = selectEndIndex > newEditable.length() ? newEditable.length() : selectEndIndex;
                    Selection.setSelection(newEditable, destroy);
                }

                // Reads the length again after any trimming, so the counter never shows more than
                // the limit after an edit.
                InfoEditAct.this.updateCountText(InfoEditAct.this.contentEditText.getText().toString().length());
            }
        });
        this.updateSubmitMenu(this.contentEditText.getText().length() != 0);
        this.updateCountText(this.contentEditText.getText().length());
    }

    public final void updateCountText(int len) {
        this.countTextView.setText(String.valueOf(len + "/" + this.getMaxLength()));
    }

    /**
     * Replaces the right menu on every call; when disabled, it shows the disabled colour with a
     * click listener that does nothing.
     */
    public final void updateSubmitMenu(boolean enable) {
        if (enable) {
            this.showRightTvMenu(R.string.btn_submit, R.color.Z1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!RepeatClickUtil.isRepeatClick()) {
                        InfoEditAct.this.onSubmit(InfoEditAct.this.contentEditText.getText().toString());
                    }

                }
            });
        } else {
            this.showRightTvMenu(R.string.btn_submit, R.color.Z1_disable, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }
}
