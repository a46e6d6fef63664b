/*
 * A row for choosing between two options: a title and two buttons, with the chosen index kept in
 * selectedIndex. Clicks and setChoiceInfo both go through setChoiceEnable, which stores the index
 * and swaps the backgrounds and text colours of the buttons. getResult turns the index into one
 * key-value pair chosen by the row's view id. The index starts at 0, and no highlight is applied
 * until a click or a setChoiceInfo call.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class ActionChoiceItemLayout extends LinearLayout implements View.OnClickListener {
    public TextView firstButton, secondButton;
    /**
     * Starting at 0 means an untouched row reports its first option.
     */
    public int selectedIndex = 0;

    public ActionChoiceItemLayout(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Any index other than 0 highlights the second button and is stored as given. For example, 2
     * is kept as 2, and getResult treats it like 1.
     */
    private void setChoiceEnable(int index) {
        this.selectedIndex = index;
        if (index == 0) {
            firstButton.setBackgroundResource(R.drawable.bg_common_corner_primary);
            firstButton.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_Z1));

            secondButton.setBackgroundResource(R.drawable.bg_common_big_corner);
            secondButton.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F1));
        } else {
            secondButton.setBackgroundResource(R.drawable.bg_common_corner_primary);
            secondButton.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_Z1));

            firstButton.setBackgroundResource(R.drawable.bg_common_big_corner);
            firstButton.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F1));
        }
    }

    public final void initViews(Context context) {
        int gap = DisplayUtil.dp2px(context, 20);
        setPadding(0, gap, 0, gap);
        setBackgroundResource(R.drawable.bg_bottom_side);
        setOrientation(VERTICAL);
        // Inflating into this layout comes first, so the findViewById calls below can find the
        // buttons.
        LayoutInflater.from(context).inflate(R.layout.apply_choice_item_layout, this);
        firstButton = (TextView) findViewById(R.id.choice_item_1);
        secondButton = (TextView) findViewById(R.id.choice_item_2);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
    }

    public void setOptions(String title, String optFirst, String optSec) {
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(title);

        firstButton.setText(optFirst);
        secondButton.setText(optSec);
    }

    public int getChoiceInfo() {
        return selectedIndex;
    }

    /**
     * Gives one entry for gender_tv or identity_category_tv, with index 0 mapping to the first
     * value. Any other id gives an empty map.
     */
    public Map<String, String> getResult() {
        Map<String, String> result = new HashMap<>();

        switch (getId()) {
            case R.id.gender_tv:
                result.put("gender", selectedIndex == 0 ? "male" : "female");
                break;
            case R.id.identity_category_tv:
                result.put("identity_category", selectedIndex == 0 ? "adult" : "child");
                break;
        }


        return result;
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the two buttons leave the choice unchanged.
        switch (v.getId()) {
            case R.id.choice_item_1:
                setChoiceEnable(0);
                break;
            case R.id.choice_item_2:
                setChoiceEnable(1);
                break;
        }
    }

    public void setChoiceInfo(int choice) {
        setChoiceEnable(choice);
    }
}
