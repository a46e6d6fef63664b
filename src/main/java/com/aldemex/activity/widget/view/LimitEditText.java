/*
 * Wraps an inflated EditText with a counter label and enforces an optional character limit set
 * through XML attributes. Every edit passes through one inner watcher. It forwards the before and
 * on callbacks to the caller's watcher. Then, when a limit is set, it cuts over-long text back to
 * the limit, keeps the cursor in range and refreshes the counter before forwarding the after
 * callback. The setters delegate to the inner EditText, so text set from code goes through the
 * same limit.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

public class LimitEditText extends RelativeLayout {

    private Context context;

    /**
     * Bound to the inflated children in initView and used by every other method.
     */
    EditText contentEditText;
    TextView counterTextView;
    LinearLayout backgroundLayout;

    /**
     * 0, the default, means no limit: the counter stays gone and text is never cut.
     */
    private int maxLength;
    /**
     * Lengths below this hide the counter; with 0 it shows even for empty text.
     */
    private int minCounterLength;
    /**
     * The caller's watcher, which may be null; only one is kept.
     */
    private TextWatcher textWatcher;

    private TextWatcher innerTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (textWatcher != null) {
                textWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (textWatcher != null) {
                textWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter and cut logic run only for a positive maxLength; otherwise events are
            // just forwarded.
            if (maxLength > 0) {
                Editable editable = contentEditText.getText();
                int len = editable.length();
                // For example, with minCounterLength 5, four characters keep the counter invisible
                // but still holding its space.
                if (len < minCounterLength) {
                    counterTextView.setVisibility(INVISIBLE);
                } else {
                    counterTextView.setVisibility(VISIBLE);
                    if (len > maxLength) {
                        ToastUtils.getInstance().showText("你最多可以输入字符数 " + maxLength);
                        // The cursor is saved before setText, which moves it.
                        int selEndIndex = Selection.getSelectionEnd(editable);
                        String str = editable.toString();
                        // Keeps the first maxLength characters, so an over-long insertion in the
                        // middle drops text from the end.
                        String newStr = str.substring(0, maxLength);
                        // setText re-enters this watcher, and that nested pass sees exactly
                        // maxLength characters, so it only refreshes the counter and forwards the
                        // event.
                        contentEditText.setText(newStr);
                        editable = contentEditText.getText();

                        int newLen = editable.length();
                        // With maxLength 10 and 14 characters pasted, a cursor at 14 clamps to 10,
                        // while a cursor at 3 stays at 3.
                        if (selEndIndex > newLen)
                            selEndIndex = editable.length();
                        Selection.setSelection(editable, selEndIndex);
                    }
                    // Reads the current text, so after a cut it shows "10/10" for a limit of 10.
                    counterTextView.setText(String.valueOf(contentEditText.getText().toString().length() + "/" + maxLength));
                }
            }
            if (textWatcher != null) {
                // Passes the EditText's current text, which after a cut differs from s.
                textWatcher.afterTextChanged(contentEditText.getEditableText());
            }
        }
    };

    public LimitEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.limit_edit_text, this);
        backgroundLayout = (LinearLayout) ActUtil.findViewInView(this, R.id.ll);
        contentEditText = (EditText) ActUtil.findViewInView(this, R.id.content_et);
        counterTextView = (TextView) ActUtil.findViewInView(this, R.id.counter_tv);
        this.context = context;
        // attrs is null from the one-argument constructor, so every value below falls back to its
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LimitEditText);

        Drawable background = a.getDrawable(R.styleable.LimitEditText_limitEditText_background);
        if (background != null)
            backgroundLayout.setBackground(background);

        maxLength = a.getInt(R.styleable.LimitEditText_limitEditText_maxLength, 0);
        minCounterLength = a.getInt(R.styleable.LimitEditText_limitEditText_minCounterLength, 0);
        String hint = a.getString(R.styleable.LimitEditText_limitEditText_hint);
        if (!StrUtil.isEmpty(hint))
            contentEditText.setHint(hint);

        // The 16sp default is converted to pixels, and the size is applied in pixels so it isn't
        // scaled twice.
        int textSize = a.getDimensionPixelSize(R.styleable.LimitEditText_limitEditText_textSize, DisplayUtil.sp2px(this.context, 16));
        contentEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // The watcher is attached before the initial text is set, so text from XML is also cut and
        // counted.
        contentEditText.addTextChangedListener(innerTextWatcher);

        // With no limit the counter takes no space. Otherwise it starts invisible, and the watcher
        // pass fired by setText below decides its final state.
        counterTextView.setVisibility(maxLength == 0 ? View.GONE : View.INVISIBLE);

        String text = a.getString(R.styleable.LimitEditText_limitEditText_text);

        if (!StrUtil.isEmpty(text)) {
            contentEditText.setText(text);
        } else {
            // Even an empty setText fires the watcher: with maxLength 50 and minCounterLength 0,
            // the counter shows "0/50" at once.
            contentEditText.setText("");
        }

        a.recycle();
    }

    /**
     * Replaces any earlier watcher; null stops forwarding.
     */
    public void setTextWatcher(TextWatcher textWatcher) {

        this.textWatcher = textWatcher;
    }

    public Editable getText() {

        return contentEditText.getText();
    }

    public TextView getTextView() {
        // Returns the inner EditText itself, so changes made through it bypass none of the watcher
        // logic.
        return contentEditText;
    }

    public void setText(String text) {
        // Goes through the inner watcher, so over-long text is cut here too.
        contentEditText.setText(text);
    }

    public void setHint(String hint) {
        contentEditText.setHint(hint);
    }

    public void setSelection(int index) {
        contentEditText.setSelection(index);
    }

    public void setBackground(@DrawableRes int resId) {
        // Styles the inner layout, not this view.
        backgroundLayout.setBackgroundResource(resId);
    }
}
