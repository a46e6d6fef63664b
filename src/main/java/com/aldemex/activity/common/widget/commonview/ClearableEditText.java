/*
 * Makes an edit text that shows a clear icon at its right end while it has focus and holds text,
 * and empties itself when that icon is tapped. It installs itself as its own touch and focus
 * listener through the superclass setters. The overridden setters only store the caller's
 * listeners, and these are called after the view's own handling. A text watcher adapter passes
 * each text change on as a String so the icon follows the content while focused. Whether the right
 * compound drawable slot is filled is what marks the icon as shown.
 */
package com.aldemex.activity.common.widget.commonview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.aldemex.activity.R;

/**
 * 带清除键的 EditText
 */
public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener {

    public Listener listener;

    public Drawable clearDrawable;

    public OnTouchListener touchListener;
    public OnFocusChangeListener focusChangeListener;


    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }


    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initClearIcon() {
        // Uses a right drawable given in XML as the icon if there is one, otherwise the packaged
        // resource. Bounds are set because setCompoundDrawables does not size the drawable.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.clean_24);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false); // 默认是不显示清除键
        // Calls the super setters because the overridden ones only store an outside listener; this
        // keeps the view's own handling first.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcherAdapter(this, new TextWatcherListener() {
            @Override
            public void onTextChanged(EditText editText, String text) {
                // Text set while unfocused leaves the icon hidden until focus arrives.
                if (isFocused()) {
                    setClearIconVisible(!TextUtils.isEmpty(text));
                }
            }
        }));
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // The hit area is a strip as wide as the icon, just inside the right padding; e.g.
            // width 300, padding 10 and icon 24 give x > 266. Touches there are consumed on every
            // action, but the text is cleared only on ACTION_UP.
            if (event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (listener != null) {
                        listener.onClearClick();
                    }
                }
                return true;
            }
        }
        // Other touches go to the caller's listener; with none set it returns false so normal
        // editing goes on.
        return (touchListener != null) && touchListener.onTouch(view, event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(!TextUtils.isEmpty(getText()));
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    public void setClearIconVisible(boolean visible) {
        // Does nothing when the icon is already in the requested state, so the drawables are not
        // set again.
        if (visible == (getCompoundDrawables()[2] != null)) return;
        Drawable rightDrawable = visible ? clearDrawable : null;
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Turns TextWatcher into one callback that carries the owning EditText and the new text; the
     * before and after hooks do nothing.
     */
    public static class TextWatcherAdapter implements TextWatcher {
        public final EditText editText;
        public final TextWatcherListener listener;

        public TextWatcherAdapter(EditText editText, TextWatcherListener listener) {
            this.editText = editText;
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            listener.onTextChanged(editText, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface TextWatcherListener {
        void onTextChanged(EditText editText, String s);
    }

    public interface Listener {
        void onClearClick();
    }

}
