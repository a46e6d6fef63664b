/*
 * A selectable row with a type label and an amount label that implements Checkable. A click always
 * checks it, and setChecked, only when the state changes, mirrors it onto the container and amount
 * views through their selected state, then notifies two listeners: one for outside callers and one
 * that CarRadioGroup sets to keep a single item checked.
 */
package com.aldemex.activity.common.widget.commonview;

import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 车辆选择项
 */
public class CarRadioButton extends RelativeLayout implements Checkable, View.OnClickListener {
    public boolean checked;
    public RelativeLayout container;
    public TextView typeView;
    public TextView moneyView;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CarRadioButton buttonView, boolean isChecked);
    }
    public OnCheckedChangeListener onCheckedChangeListener;
    public OnCheckedChangeListener widgetCheckedChangeListener;

    protected CarRadioButton() {
        super(null);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
       // A click only checks; unchecking comes through setChecked(false) or toggle, for example
       // from the group.
       setChecked(true);
    }

    @Override
    public void setChecked(boolean checked) {
        // The guard keeps repeated calls from notifying again, which also ends loops when a
        // listener calls setChecked back.
        if (this.checked != checked){
            this.checked = checked;

            container.setSelected(checked);
            moneyView.setSelected(checked);
            if (null != onCheckedChangeListener) {
                onCheckedChangeListener.onCheckedChanged(this, this.checked);
            }
            // The outside listener runs before the group listener.
            if (null != widgetCheckedChangeListener) {
                widgetCheckedChangeListener.onCheckedChanged(this, this.checked);
            }
        }
    }


    public void setMoneyTv(String s){
        moneyView.setText(s);
    }

    /**
     * Register a callback to be invoked when the checked state of this button
     * changes.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * The group sets this when the button is added as its child and clears it when removed.
     */
    public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedChangeListener = listener;
    }

    public void setTypeTv(String s){
        typeView.setText(s);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
