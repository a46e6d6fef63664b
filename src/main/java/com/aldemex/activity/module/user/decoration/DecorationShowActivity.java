/*
 * Read-only page for one decoration registration passed in the launching extras under "data".
 * initViewsAndEvents binds the house name, the work content as a single label, the start and end
 * dates and the contact details. If no task arrived, the views keep their layout defaults.
 */
package com.aldemex.activity.module.user.decoration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.model.oldResponse.DecorationDetailResponse;

public class DecorationShowActivity extends BaseCoordinatorLayoutActivity {

    public DecorationDetailResponse.TaskBean task;

    public CommonMenuItem houseItem;
    public CommonMenuItem partItem;
    public CommonMenuItem endItem;
    public CommonMenuItem startItem;
    public TextView contactView;
    public TextView contactPhoneView;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Null when the extras carry no "data" entry; initViewsAndEvents checks for that.
        task = (DecorationDetailResponse.TaskBean) extras.getSerializable("data");
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_decoration_show;
    }

    @Override
    public CharSequence getTopTitle() {
        return "装修登记资料";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        houseItem = findViewById(R.id.select_house_item);
        partItem = findViewById(R.id.select_part_item);
        endItem = findViewById(R.id.select_end_item);
        startItem = findViewById(R.id.select_start_item);
        contactPhoneView = findViewById(R.id.contact_phone_tv);
        contactView = findViewById(R.id.contact_tv);

        // Stops after the views are found, so nothing is bound when no task was passed.
        if (null == task) {
            return;
        }

        initView();

        // The house row is only filled when the task has a house.
        if (null != task.getHouse()) {
            houseItem.setRightTextName(task.getHouse().getName());
        }

        String content = task.getContent();
        // Stays null when content is empty, so the part row is given a null text.
        String contentResult = null;
        if (!TextUtils.isEmpty(content)) {
            // "a#b#c" becomes "a: b,c"
            String[] contents = content.split("[#]");
            // A single segment such as "a" yields "a: ". The first segment becomes the heading,
            // and the later ones are joined with commas.
            for (int i = 0; i < contents.length; i++) {
                if (i == 0) {
                    contentResult = contents[0] + ": ";
                } else if (i < contents.length - 1) {
                    contentResult = contentResult + contents[i] + ",";
                } else {
                    contentResult = contentResult + contents[i];
                }
            }
        }

        partItem.setIsRightTextVisible(true);
        // Allows the joined content to wrap onto several lines, right-aligned.
        partItem.getRightTv().setSingleLine(false);
        partItem.setRightTextName(contentResult);
        partItem.getRightTv().setGravity(Gravity.RIGHT);

        // Both dates are formatted as year.month.day through TimeUtil.formatMillis.
        startItem.setRightTextName(TimeUtil.formatMillis(task.getAppointment_start_time(),
                "yyyy.MM.dd"));
        endItem.setRightTextName(TimeUtil.formatMillis(task.getAppointmentEndTime(),
                "yyyy.MM.dd"));

        contactView.setText(task.getContact());
        contactPhoneView.setText(task.getMobile());
    }

    private void initView() {
        houseItem.setIsRightTextVisible(true);
        houseItem.getRightTv().setGravity(Gravity.RIGHT);
    }
}
