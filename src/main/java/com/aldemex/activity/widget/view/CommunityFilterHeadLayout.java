/*
 * Shows a clickable header strip with a title, and a tap on it opens a filter panel in a popup
 * window. The popup and its CommunityFilterLayout are built once in the constructor. A tap
 * anywhere on the header shows the popup at the top of the window, and the panel's expand control
 * dismisses it. Selection state, titles and change callbacks are not kept here but passed straight
 * through to the filter layout.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.module.property.bills.OnSelDataChangeListener;
import com.aldemex.libvanke.util.DisplayUtil;

public class CommunityFilterHeadLayout extends LinearLayout implements View.OnClickListener {

    private TextView titleView;
    /**
     * Public, created once in the constructor and never replaced.
     */
    public PopupWindow popupWindow;
    private CommunityFilterLayout filterLayout;

    public CommunityFilterHeadLayout(Context context) {
        this(context, null);
    }

    public CommunityFilterHeadLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityFilterHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setMinimumHeight(DisplayUtil.dp2px(context, 25));
        setBackgroundResource(R.drawable.bg_bottom_side);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.community_filter_head_layout, this);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("全部·附近社区");
        this.setOnClickListener(this);

        initPopup(context);
    }

    private void initPopup(Context context) {
        filterLayout = new CommunityFilterLayout(context, true);
        popupWindow = new PopupWindow(filterLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable is set together with outside-touchable so that a touch outside
        // the popup closes it.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_bottom_side));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_window_anim_style);
        filterLayout.setExpandClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The popup is placed at the top of the window that holds this view, not beneath the
        // header; the view must be attached to a window for showAtLocation to work.
        popupWindow.showAtLocation(this, Gravity.TOP, 0, 0);
    }


    public void setSelIndex(int[] selIndex) {
        // Passed straight to the filter panel; this header keeps no copy of the selection.
        filterLayout.setSelectIndex(selIndex);
    }

    public void setOnDataChangeListener(OnSelDataChangeListener listener) {
        filterLayout.setOnDataChangeListener(listener);
    }

    public int[] getSelectIndex() {
        return filterLayout.getSelectIndex();
    }

    /**
     * setTitle is never called from here, so the header text changes only when a caller sets it,
     * for example with this value.
     */
    public String getSelectTitle() {
        return filterLayout.getSelectTitle();
    }
}
