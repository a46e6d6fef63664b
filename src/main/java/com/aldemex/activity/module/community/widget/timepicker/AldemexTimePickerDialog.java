/*
 * Shows a dialog pinned to the bottom of the screen, with a day wheel and a time wheel, and
 * reports the picked moment as epoch milliseconds. A Builder fills an AldemexPickerConfig, and
 * build passes it through create and newInstance into applyConfig, so the config is set before the
 * framework calls onCreateDialog. onCreateDialog inflates the layout, wires the toolbar buttons
 * and hands the root view to an AldemexTimeWheel. The sure button runs confirm, which reads the
 * wheels, calls the config's OnDateSetListener and dismisses; the cancel button only dismisses.
 */
package com.aldemex.activity.module.community.widget.timepicker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.aldemex.activity.R;

import java.util.Calendar;

public class AldemexTimePickerDialog extends TimePickerDialog {
    public AldemexPickerConfig config;
    public AldemexTimeWheel wheel;
    /**
     * Holds the last value passed to the listener and stays 0 until confirm has run.
     */
    public long selectedMillis;

    public static AldemexTimePickerDialog create(AldemexPickerConfig config) {
        return newInstance(config);
    }

    public static AldemexTimePickerDialog newInstance(AldemexPickerConfig config) {
        AldemexTimePickerDialog dialog = new AldemexTimePickerDialog();
        dialog.applyConfig(config);
        return dialog;
    }

    public View createContentView() {

        View view;
        view = LayoutInflater.from(getContext()).inflate(R.layout.aldemex_timepicker_layout, null);


        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);

        TextView confirm = view.findViewById(R.id.tv_sure);
        confirm.setOnClickListener(this);


        TextView txtTitle = view.findViewById(R.id.tv_title);
        View toolbar = view.findViewById(R.id.toolbar);

        // The texts and toolbar color come from the config, so applyConfig must have run before
        // this view is built.
        txtTitle.setText(config.mTitleString);
        cancel.setText(config.mCancelString);
        confirm.setText(config.mSureString);
        toolbar.setBackgroundColor(config.mThemeColor);


        // The wheel looks up views inside this inflated layout, so it can only be created here;
        // confirm reads it later and needs this to have run first.
        wheel = new AldemexTimeWheel(view, config);


        return view;
    }

    public void confirm() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so seconds and milliseconds end at 0 and the result is the
        // exact start of the chosen minute.
        calendar.clear();
        calendar.set(Calendar.YEAR, wheel.getYear());
        // The adapter reports months as 1 to 12 while Calendar counts from 0, so month 3 becomes
        // Calendar index 2.
        calendar.set(Calendar.MONTH, wheel.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, wheel.getDay());

        calendar.set(Calendar.HOUR_OF_DAY, wheel.getHour());
        calendar.set(Calendar.MINUTE, wheel.getMinute());

        selectedMillis = calendar.getTimeInMillis();

        if (config.mCallBack != null) {
            config.mCallBack.onDateSet(this, selectedMillis);
        }

        dismiss();
    }

    public final void applyConfig(AldemexPickerConfig config) {
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            confirm();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // Keeps the soft keyboard hidden on the host activity's window while the picker is up.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = createContentView();
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);

        Window window = getDialog().getWindow();
        // Sets full screen width and the picker_height dimension, pinned to the bottom; this is
        // done in onResume because the dialog's window exists by then.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Each setter writes into one shared config and returns the Builder for chaining; build hands
     * that same config object to the dialog.
     */
    public static class Builder {
        public AldemexPickerConfig config;

        public Builder() {
            config = new AldemexPickerConfig();
        }

        public AldemexTimePickerDialog build() {
            return create(config);
        }

        public Builder setShowDayMinute(boolean show) {
            config.showDayMinute = show;
            return this;
        }

        public Builder setDayCount(int count) {
            config.dayCount = count;
            return this;
        }

        public Builder setOnDateSetListener(OnDateSetListener listener) {
            config.mCallBack = listener;
            return this;
        }

        /**
         * Without this call the selected size stays at the mWheelTVSize the config had when it was
         * constructed.
         */
        public Builder setSelectedTextSize(float size) {
            config.selectedTextSize = size;
            return this;
        }


        public Builder setToolbarColor(int color) {
            config.mThemeColor = color;
            return this;
        }

        public Builder setTitle(String title) {
            config.mTitleString = title;
            return this;
        }

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        public Builder setTextColor(int color) {
            config.mWheelTVNormalColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            config.mWheelTVSelectorColor = color;
            return this;
        }

        /**
         * Changes only the normal item size; selectedTextSize was copied when the config was
         * constructed, so it does not follow this value.
         */
        public Builder setTextSize(int size) {
            config.mWheelTVSize = size;
            return this;
        }
    }
}
