// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview; jcenter only, not on Maven Central): items of one
// wheel as centred text rows, coloured and sized from the config.
package com.jzxiang.pickerview.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jzxiang.pickerview.config.PickerConfig;

public abstract class AbstractWheelTextAdapter {
    protected Context context;
    protected PickerConfig mPickerConfig;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setConfig(PickerConfig config) {
        this.mPickerConfig = config;
    }

    public PickerConfig getConfig() {
        return mPickerConfig;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setLines(1);
        view.setText(getItemText(index));
        if (mPickerConfig != null) {
            view.setTextColor(mPickerConfig.mWheelTVNormalColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerConfig.mWheelTVSize);
        }
        return view;
    }
}
