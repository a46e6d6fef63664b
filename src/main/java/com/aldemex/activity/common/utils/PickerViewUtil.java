/*
 * Shows single-column option pickers with shared styling: a white title bar, the first option
 * preselected, 16sp content text, themed colours and fixed cancel and confirm labels. The listener
 * passed in receives the chosen option index when the user confirms. showOptionsPicker takes a
 * title and any list of options, while showGenderPicker has no title and a fixed pair of options.
 */
package com.aldemex.activity.common.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.aldemex.activity.R;

import java.util.Arrays;
import java.util.List;

public class PickerViewUtil {

    public static <T> void showOptionsPicker(Context context, String title, List<T> optionsData, OnOptionsSelectListener listener) {
        OptionsPickerView pv = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .setTitleBgColor(Color.WHITE)
                .setSelectOptions(0)
                .setTextColorCenter(ContextCompat.getColor(context, R.color.V4_Z1))
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(context, R.color.V4_F1))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.V4_Z1))
                .build();
        pv.setPicker(optionsData);
        pv.show();
    }

    public static void showGenderPicker(Context context, OnOptionsSelectListener listener) {
        OptionsPickerView pv = new OptionsPickerBuilder(context, listener)
                .setTitleBgColor(Color.WHITE)
                .setSelectOptions(0)
                .setTextColorCenter(ContextCompat.getColor(context, R.color.V4_Z1))
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(context, R.color.V4_F1))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.V4_Z1))
                .build();
        // The two options are fixed, so the listener gets index 0 for the first and index 1 for
        // the second.
        pv.setPicker(Arrays.asList("先生", "女士"));
        pv.show();
    }
}
