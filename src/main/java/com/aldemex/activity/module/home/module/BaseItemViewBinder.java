/*
 * Builds the shared view shell for a home module. It inflates the base item layout and inserts the
 * module's own layout first in the content area. It then adds a Space of getItemHeight dp into the
 * root layout to set a minimum height. When the flag is set, it also adds a Lottie loading view of
 * that height over the content.
 */
package com.aldemex.activity.module.home.module;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 首页模块包装基类
 */
public abstract class BaseItemViewBinder<T> extends ItemViewBinder<T, BaseViewHolder> {

    /**
     * Fixed at construction. When true, every holder gets the animation view, and BaseBinder hides
     * it once data arrives.
     */
    private boolean hasLottie;

    BaseItemViewBinder(boolean hasLottie) {
        this.hasLottie = hasLottie;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.base_module_item_layout, parent, false);
        RelativeLayout contentLayout = (RelativeLayout) v.findViewById(R.id.module_content_layout);
        View item = inflater.inflate(getLayoutId(), contentLayout, false);
        contentLayout.addView(item, 0);

        LinearLayout rootLayout = v.findViewById(R.id.root_layout);
        Space space = new Space(rootLayout.getContext());
        space.setId(R.id.space);
        // The height is in dp and is converted to pixels; the default is 206 unless a subclass
        // overrides it.
        space.setMinimumHeight(DisplayUtil.dip2px(rootLayout.getContext(), getItemHeight()));
        rootLayout.addView(space, 1);

        RelativeLayout parentLayout = (RelativeLayout) v.findViewById(R.id.parent_layout);
        if (hasLottie) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) inflater.inflate(R.layout.base_module_item_lottie_layout, parentLayout, false);
            lottieAnimationView.setMinimumHeight(DisplayUtil.dip2px(parentLayout.getContext(), getItemHeight()));
            // Index 1 stacks the animation above the module layout, which sits at index 0.
            contentLayout.addView(lottieAnimationView, 1);
        }
        return new BaseViewHolder(v);
    }

    protected abstract int getLayoutId();

    protected int getItemHeight() {
        return 206;
    }
}
