/*
 * Binds the views of the ComuActionDetailAct layout to the activity's fields, routes taps on the
 * youlin_img view to the activity's onYoulinImgClick, and undoes all of it in unbind. The
 * constructor finds each view by id under source and casts it to the field's type. If a view is
 * missing or has the wrong type, Utils throws an exception whose message includes the quoted field
 * description. unbind may run only once after construction, because a second call finds target
 * already null and throws.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.youth.banner.Banner;

/**
 * Holds the bound activity until unbind clears it, and doubles as the "already unbound" flag.
 */
public class ComuActionDetailAct_ViewBinding implements Unbinder {
    private ComuActionDetailAct target;

    /**
     * Keeps its own reference to the clickable view so unbind can still remove the listener after
     * the activity's mYoulinImg field has been set to null.
     */
    private View youlinImgView;

    @UiThread
    public ComuActionDetailAct_ViewBinding(final ComuActionDetailAct target, View source) {
        this.target = target;

        View targetLayoutView = Utils.findRequiredView(source, R.id.target_layout, "field 'mTargetLayout'");
        target.mTargetLayout = Utils.castView(targetLayoutView, R.id.target_layout, "field 'mTargetLayout'", LinearLayout.class);
        View bannerView = Utils.findRequiredView(source, R.id.banner, "field 'mBanner'");
        target.mBanner = Utils.castView(bannerView, R.id.banner, "field 'mBanner'", Banner.class);
        View commentListView = Utils.findRequiredView(source, R.id.comment_list, "field 'mCommentList'");
        target.mCommentList = Utils.castView(commentListView, R.id.comment_list, "field 'mCommentList'", ListView.class);
        // The description names both the field and the click method because this one view serves
        // both, so a lookup failure message points at each of them.
        View youlinImg = Utils.findRequiredView(source, R.id.youlin_img, "field 'mYoulinImg' and method 'onYoulinImgClick'");
        target.mYoulinImg = Utils.castView(youlinImg, R.id.youlin_img, "field 'mYoulinImg'", ImageView.class);
        youlinImgView = youlinImg;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after an accepted
        // one, so a rapid double tap calls onYoulinImgClick once rather than twice.
        youlinImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYoulinImgClick();
            }
        });
        View groupLayoutView = Utils.findRequiredView(source, R.id.group_layout, "field 'mGroupLayout'");
        target.mGroupLayout = Utils.castView(groupLayoutView, R.id.group_layout, "field 'mGroupLayout'", RelativeLayout.class);
        View userLayoutView = Utils.findRequiredView(source, R.id.user_item, "field 'mUserLayout'");
        target.mUserLayout = Utils.castView(userLayoutView, R.id.user_item, "field 'mUserLayout'", RelativeLayout.class);
        View headerIvView = Utils.findRequiredView(source, R.id.avatar_img, "field 'mHeaderIv'");
        target.mHeaderIv = Utils.castView(headerIvView, R.id.avatar_img, "field 'mHeaderIv'", QMUIRadiusImageView2.class);
        View nameTvView = Utils.findRequiredView(source, R.id.name, "field 'nNameTv'");
        target.nNameTv = Utils.castView(nameTvView, R.id.name, "field 'nNameTv'", TextView.class);
        View addressTvView = Utils.findRequiredView(source, R.id.address_tv, "field 'mAddressTv'");
        target.mAddressTv = Utils.castView(addressTvView, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        // mLine, HeadLine and TailLine are plain View fields, so the found view is assigned
        // directly with no castView step.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        View joinLinearLayoutView = Utils.findRequiredView(source, R.id.join_ll, "field 'mJoinLinearLayout'");
        target.mJoinLinearLayout = Utils.castView(joinLinearLayoutView, R.id.join_ll, "field 'mJoinLinearLayout'", LinearLayout.class);
        target.HeadLine = Utils.findRequiredView(source, R.id.line_head, "field 'HeadLine'");
        target.TailLine = Utils.findRequiredView(source, R.id.line_tail, "field 'TailLine'");
        View leftJoinTvView = Utils.findRequiredView(source, R.id.join_left_tv, "field 'mLeftJoinTv'");
        target.mLeftJoinTv = Utils.castView(leftJoinTvView, R.id.join_left_tv, "field 'mLeftJoinTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing, so a
        // repeated unbind fails at the null check instead of touching the activity again.
        ComuActionDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTargetLayout = null;
        target.mBanner = null;
        target.mCommentList = null;
        target.mYoulinImg = null;
        target.mGroupLayout = null;
        target.mUserLayout = null;
        target.mHeaderIv = null;
        target.nNameTv = null;
        target.mAddressTv = null;
        target.mLine = null;
        target.mJoinLinearLayout = null;
        target.HeadLine = null;
        target.TailLine = null;
        target.mLeftJoinTv = null;

        // The anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable after unbind.
        youlinImgView.setOnClickListener(null);
        youlinImgView = null;
    }
}
