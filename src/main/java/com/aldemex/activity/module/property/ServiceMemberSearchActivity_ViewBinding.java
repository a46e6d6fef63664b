/*
 * Connects the search activity's four view fields to views looked up by id in the given root, and
 * routes clicks on the cancel text and clear icon to their handler methods. Each lookup fails when
 * its id is missing, and the quoted field and method text describes which one. unbind clears the
 * fields, detaches both listeners, and can run only once.
 */
package com.aldemex.activity.module.property;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.TagsEditText;

public class ServiceMemberSearchActivity_ViewBinding implements Unbinder {

    private ServiceMemberSearchActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the same views.
     */
    private View viewCancelTv;
    private View viewClearImg;

    public ServiceMemberSearchActivity_ViewBinding(final ServiceMemberSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", TagsEditText.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onCancelTvClick'");
        target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        viewCancelTv = view;
        // Clicks go through ButterKnife's DebouncingOnClickListener rather than straight to the
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelTvClick();
            }
        });
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_img, "field 'mClearImg' and method 'onClearImgClick'");
        target.mClearImg = Utils.castView(view, R.id.clear_img, "field 'mClearImg'", ImageView.class);
        viewClearImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearImgClick();
            }
        });
    }

    @Override
    public void unbind() {
        ServiceMemberSearchActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEdit = null;
        target.mCancelTv = null;
        target.mContentLayout = null;
        target.mClearImg = null;

        viewCancelTv.setOnClickListener(null);
        viewCancelTv = null;
        viewClearImg.setOnClickListener(null);
        viewClearImg = null;
    }
}
