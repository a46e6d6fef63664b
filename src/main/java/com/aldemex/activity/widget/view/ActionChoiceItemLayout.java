/*
 * Shows a title and two tappable options, and remembers the chosen one as an index. Tapping an
 * option or calling setChoiceInfo goes through setChoiceEnable, which stores the index and
 * restyles both options. getResult turns the index into a key and value chosen by the row's view
 * id.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class ActionChoiceItemLayout extends LinearLayout implements View.OnClickListener {

    private TextView firstOption;
    private TextView secondOption;

    /**
     * Starts at 0, so getResult and getChoiceInfo report the first option before any tap.
     */
    private int selectedIndex = 0;

    public ActionChoiceItemLayout(Context context) {
        super(context);
        setupViews(context);
    }

    /**
     * Adds 20dp of vertical padding and inflates the option layout into this view. Both options
     * use this object as their click listener, and onClick tells them apart by id.
     */
    private void setupViews(Context context) {
        int pv = DisplayUtil.dp2px(context, 20.0f);
        setPadding(0, pv, 0, pv);
        setBackgroundResource(R.drawable.bg_bottom_side);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.apply_choice_item_layout, this);
        firstOption = (TextView) findViewById(R.id.choice_item_1);
        secondOption = (TextView) findViewById(R.id.choice_item_2);

        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
    }

    public void setOptions(String title, String first, String second) {
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        firstOption.setText(first);
        secondOption.setText(second);
    }

    /**
     * Position 0 highlights the first option and dims the second. Any other value highlights the
     * second and is stored as is, so setChoiceInfo(2) keeps 2 while getResult still reads it as
     * the second option.
     */
    private void setChoiceEnable(int position) {
        selectedIndex = position;
        if (position == 0) {
            firstOption.setBackgroundResource(R.drawable.bg_common_corner_primary);
            firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_Z1));
            secondOption.setBackgroundResource(R.drawable.bg_common_big_corner);
            secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F1));

        } else {
            secondOption.setBackgroundResource(R.drawable.bg_common_corner_primary);
            secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_Z1));
            firstOption.setBackgroundResource(R.drawable.bg_common_big_corner);
            firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F1));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choice_item_1:
                setChoiceEnable(0);
                break;
            case R.id.choice_item_2:
                setChoiceEnable(1);
                break;
        }
    }

    /**
     * The key depends on the view id the caller set: gender_tv with index 1 gives {gender=female},
     * and identity_category_tv with index 0 gives {identity_category=adult}. Any other id gives an
     * empty map.
     */
    public Map<String, String> getResult() {
        Map<String, String> map = new HashMap<>();
        switch (getId()) {
            case R.id.gender_tv:
                map.put("gender", selectedIndex == 0 ? "male" : "female");
                break;
            case R.id.identity_category_tv:
                map.put("identity_category", selectedIndex == 0 ? "adult" : "child");
                break;
        }
        return map;
    }

    public void setChoiceInfo(int position) {
        setChoiceEnable(position);
    }

    public int getChoiceInfo(){
        return selectedIndex;
    }

}
