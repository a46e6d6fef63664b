/*
 * An EditText inside a container that enforces an optional maximum length and shows an n/max
 * counter once the text reaches a threshold. init reads the styled attributes, attaches
 * innerWatcher and then sets the initial text, so the limit and counter logic runs once at
 * creation. innerWatcher forwards every callback to the optional user watcher. In afterTextChanged
 * it first cuts over-long text, shows a toast and updates the counter, then forwards. Callers read
 * and write text through the wrapper methods.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.DrawableRes;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

/**
 * 描述: 限制输入数量且带有提示文字的editText
 * <p>
 * LimitEditText负责管理editText的Counter相关的事情,可以设置最大的输入数量,用户可见的提示数目
 */

public class LimitEditText extends RelativeLayout {

    public Context context;
    public EditText editText;
    public LinearLayout container;
    public TextView counterView;

    /**
     * 0 means unlimited: there is no truncation and the counter stays gone.
     */
    public int maxLength;
    /**
     * Length at which the counter becomes visible; with the default 0 it shows as soon as any
     * limit applies.
     */
    public int counterThreshold;

    public TextWatcher innerWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (userWatcher != null) {
                userWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (userWatcher != null) {
                userWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (maxLength > 0) {
                Editable editable = editText.getText();
                int max = editable.length();
                // Example: with a threshold of 10, a length of 9 hides the counter and a length of
                // 10 shows it.
                if (max < counterThreshold) {
                    counterView.setVisibility(View.INVISIBLE);
                } else {
                    counterView.setVisibility(View.VISIBLE);

                    // Example: with a limit of 100, pasting text that leaves 105 chars shows a
                    // toast, keeps the first 100 and moves the cursor from 105 to 100. The inner
                    // setText runs this watcher again; that pass is within the limit, so the user
                    // watcher's afterTextChanged fires twice.
                    if (max > maxLength) {
                        ToastUtils.getInstance().showToast("你最多可以输入字符数 "+ maxLength);
                        int selEndIndex = Selection.getSelectionEnd(editable);
                        String str = editable.toString();

                        String newStr=str.substring(0,maxLength);
                        editText.setText(newStr);
                        editable = editText.getText();

                        int newLen=editable.length();
                        if(selEndIndex>newLen)
                        {
                            selEndIndex=editable.length();
                        }

                        Selection.setSelection(editable, selEndIndex);
                    }

                    // Shows the length after any cut, for example 100/100.
                    counterView.setText(String.valueOf(editText.getText().toString().length() + "/" + maxLength));
                }
            }

            if (userWatcher != null) {
                // Passes the EditText's current editable, which after a cut is the shortened text,
                // not the s given to this call.
                userWatcher.afterTextChanged(editText.getEditableText());
            }
        }
    };

    /**
     * Only one user watcher is held; each setTextWatcher call replaces the previous one.
     */
    public TextWatcher userWatcher;

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.limit_edit_text, this);

        container = ActUtil.findViewInView(this, R.id.ll);
        editText = ActUtil.findViewInView(this, R.id.content_et);
        counterView = ActUtil.findViewInView(this, R.id.counter_tv);

        this.context = context;
        // Attributes are read by index: 0 background, 1 hint, 2 max length, 3 threshold, 4 initial
        // text, 5 text size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.d1);

        Drawable cd = a.getDrawable(0);
        if (cd != null) {
            container.setBackground(cd);
        }

        maxLength = a.getInt(2, 0);
        counterThreshold = a.getInt(3, 0);

        String hint = a.getString(1);
        if (!StrUtil.isEmpty(hint)) {
            editText.setHint(hint);
        }

        // The default of 16sp is converted to pixels and applied in pixel units, so the size is
        // not scaled twice.
        int textSize = a.getDimensionPixelSize(5, DisplayUtil.sp2px(this.context, 16.0F));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);



        // The watcher is attached before the initial setText so that text, even when empty, goes
        // through the counter logic.
        editText.addTextChangedListener(innerWatcher);
        // Before any text change the counter is hidden: gone when unlimited, invisible when
        // limited.
        counterView.setVisibility(maxLength == 0 ? View.GONE : View.INVISIBLE);

        String st = a.getString(4);
        if (!StrUtil.isEmpty(st)) {
            editText.setText(st);
        } else {
            editText.setText("");
        }

        // The typed array is released after its last read.
        a.recycle();
    }

    public TextView getEditTextView() {
        return this.editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    /**
     * This overload takes a resource id and styles the inner container, not this layout.
     */
    public void setBackground(@DrawableRes int drawableId) {
        container.setBackgroundResource(drawableId);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * A watcher set after construction does not see the initial text from init.
     */
    public void setTextWatcher(TextWatcher watcher) {
        this.userWatcher = watcher;
    }

    public void setSelection(int len){
        editText.setSelection(len);
    }
}
