package com.aldemex.activity.common.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;

/**
 * Plate keyboard over a row of one-character plate boxes: a character put into a box moves the
 * entry on to the next box, and the listener hears the index of the box filled. The keyboard view
 * of the screen (R.id.keyboard_view) shows while the keyboard is open.
 */
public class CarNumKeyboardUtil {

    public interface CarNumKeyListener {
        void onKeyInput(int number);
    }

    private final Activity activity;
    private final EditText[] boxes;
    private final CarNumKeyListener listener;
    private boolean showing;

    /**
     * selectFlag 0 starts the entry at the first box (the province), any other value at the third,
     * after a region prefix already filled in.
     */
    public CarNumKeyboardUtil(Activity activity, EditText[] boxes, NestedScrollView scrollView,
                              AppBarLayout appBarLayout, int selectFlag, CarNumKeyListener listener) {
        this.activity = activity;
        this.boxes = boxes;
        this.listener = listener;
        for (int i = 0; i < boxes.length; i++) {
            final int index = i;
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && index + 1 < CarNumKeyboardUtil.this.boxes.length) {
                        CarNumKeyboardUtil.this.boxes[index + 1].requestFocus();
                    }
                    if (CarNumKeyboardUtil.this.listener != null) {
                        CarNumKeyboardUtil.this.listener.onKeyInput(index);
                    }
                }
            });
        }
        boxes[selectFlag == 0 ? 0 : Math.min(2, boxes.length - 1)].requestFocus();
    }

    public boolean isShowing() {
        return showing;
    }

    public void showKeyboard() {
        showing = true;
        setKeyboardVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        showing = false;
        setKeyboardVisibility(View.GONE);
    }

    private void setKeyboardVisibility(int visibility) {
        View keyboard = activity.findViewById(R.id.keyboard_view);
        if (keyboard != null) {
            keyboard.setVisibility(visibility);
        }
    }
}
