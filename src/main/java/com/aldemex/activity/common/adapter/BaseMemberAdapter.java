package com.aldemex.activity.common.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A list adapter of the older screens: rows of one layout, each bound by the subclass's convert (the quick
 * adapter's 2.x shape).
 */
public abstract class BaseMemberAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseMemberAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
