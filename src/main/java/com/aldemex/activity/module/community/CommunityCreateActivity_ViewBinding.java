/*
 * Connects the activity creation form's views to CommunityCreateActivity. Five views — the last
 * time, start time, end time and number items, and the photo picker image — are stored as fields
 * and also route clicks, through debouncing listeners, to the target's single onClick method. The
 * other views are plain field bindings. unbind nulls every target field and detaches the five
 * listeners, and it may be called only once.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public class CommunityCreateActivity_ViewBinding implements Unbinder {
    private CommunityCreateActivity target;
    /**
     * These hold the five clickable views separately from the target's fields so unbind can still
     * remove their listeners.
     */
    private View lastTimeItemView;
    private View endTimeItemView;
    private View startTimeItemView;
    private View numberItemView;
    private View photoSelectView;

    @UiThread
    public CommunityCreateActivity_ViewBinding(final CommunityCreateActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable item is found once, cast into its field and given a listener. The
        // debouncing listener ignores rapid repeated taps, so onClick must tell the items apart by
        // the view passed in.
        view = Utils.findRequiredView(source, R.id.last_time_item, "field 'mLastTimeItem' and method 'onClick'");
        target.mLastTimeItem = Utils.castView(view, R.id.last_time_item, "field 'mLastTimeItem'", CommonMenuItem.class);
        lastTimeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_item, "field 'mStartTimeItem' and method 'onClick'");
        target.mStartTimeItem = Utils.castView(view, R.id.start_time_item, "field 'mStartTimeItem'", CommonMenuItem.class);
        startTimeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_item, "field 'mEndItem' and method 'onClick'");
        target.mEndItem = Utils.castView(view, R.id.end_time_item, "field 'mEndItem'", CommonMenuItem.class);
        endTimeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.number_item, "field 'mNumberItem' and method 'onClick'");
        target.mNumberItem = Utils.castView(view, R.id.number_item, "field 'mNumberItem'", CommonMenuItem.class);
        numberItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining inputs and labels are bound only as fields; no click handling is attached
        // to them here.
        target.mTitleEditText = Utils.findRequiredViewAsType(source, R.id.topic_et, "field 'mTitleEditText'", EditText.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
        target.mSelectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'mSelectedIv'", ImageView.class);
        // The act_detail_et view is an EditText even though the field is named as a text view.
        target.mDetailedTv = Utils.findRequiredViewAsType(source, R.id.act_detail_et, "field 'mDetailedTv'", EditText.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'mNameEdit'", EditText.class);
        target.mPhoneItem = Utils.findRequiredViewAsType(source, R.id.contact_item, "field 'mPhoneItem'", CommonMenuItem.class);
        target.mAddressItem = Utils.findRequiredViewAsType(source, R.id.address_item, "field 'mAddressItem'", CommonMenuItem.class);
        // The photo picker is the fifth click source and shares the same onClick handler as the
        // four menu items.
        view = Utils.findRequiredView(source, R.id.photo_select_iv, "field 'mPhotoSelected' and method 'onClick'");
        target.mPhotoSelected = Utils.castView(view, R.id.photo_select_iv, "field 'mPhotoSelected'", ImageView.class);
        photoSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_select_rv, "field 'mSelectRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityCreateActivity target = this.target;
        // A null target shows the bindings were already cleared, so a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLastTimeItem = null;
        target.mStartTimeItem = null;
        target.mEndItem = null;
        target.mNumberItem = null;
        target.mTitleEditText = null;
        target.mCountTv = null;
        target.mContainer = null;
        target.mTipTv = null;
        target.mSelectedIv = null;
        target.mDetailedTv = null;
        target.mNameEdit = null;
        target.mPhoneItem = null;
        target.mAddressItem = null;
        target.mPhotoSelected = null;
        target.mSelectRecyclerView = null;

        // Detaching the listeners removes the anonymous callbacks that keep a reference to the
        // target activity.
        lastTimeItemView.setOnClickListener(null);
        lastTimeItemView = null;
        startTimeItemView.setOnClickListener(null);
        startTimeItemView = null;
        endTimeItemView.setOnClickListener(null);
        endTimeItemView = null;
        numberItemView.setOnClickListener(null);
        numberItemView = null;
        photoSelectView.setOnClickListener(null);
        photoSelectView = null;
    }
}
