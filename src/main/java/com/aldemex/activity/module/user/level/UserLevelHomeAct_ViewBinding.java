/*
 * Wires UserLevelHomeAct to its layout with ButterKnife: it fills the pager and avatar fields from
 * the root view and routes taps on the back image to the activity's onViewClicked. unbind reverses
 * both parts. It nulls the two fields and detaches the click listener, and it must be called at
 * most once, because the second call throws IllegalStateException.
 */
package com.aldemex.activity.module.user.level;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public class UserLevelHomeAct_ViewBinding implements Unbinder {
    private UserLevelHomeAct target;

    /**
     * Kept only so that unbind can remove the click listener it installed on the back image.
     */
    private View backView;

    @UiThread
    public UserLevelHomeAct_ViewBinding(final UserLevelHomeAct target, View source) {
        this.target = target;

        target.mRecyclerViewPager = Utils.findRequiredViewAsType(source, R.id.recycler_view_pager, "field 'mRecyclerViewPager'", RecyclerViewPager.class);
        target.mAvatarZav = Utils.findRequiredViewAsType(source, R.id.avatar_riv, "field 'mAvatarZav'", ZZEAvatarView.class);
        View view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLevelHomeAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewPager = null;
        target.mAvatarZav = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
