/*
 * Filter header that opens a popup of filter choices when clicked. The selection indices,
 * selection title and change listener are all delegated to the inner CommunityFilterLayout.
 * popupWindow and filterLayout must be set before any of these methods run.
 */
package com.aldemex.activity.common.widget.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldemex.activity.module.property.bills.OnSelDataChangeListener;

/***
 * 筛选器
 *
 */
public class CommunityFilterHeadLayout extends LinearLayout implements View.OnClickListener {

    public TextView titleTv;
    public PopupWindow popupWindow;
    public CommunityFilterLayout filterLayout;

    public int[] getSelectIndex() {
        return filterLayout.getSelectIndex();
    }

    public String getSelectTitle() {
        return filterLayout.getSelectTitle();
    }

    @Override
    public void onClick(View v) {
        // Shows the popup at the top of the window this view is attached to.
        popupWindow.showAtLocation(this, Gravity.TOP, 0, 0);
    }

    public void setOnDataChangeListener(OnSelDataChangeListener onDataChangeListener) {
        filterLayout.setOnDataChangeListener(onDataChangeListener);
    }

    public void setTitle(String title) {
        titleTv.setText(title);

    }

    protected CommunityFilterHeadLayout() {
        super(null);
    }
}
