/*
 * Contract for a card: the layout it inflates and how it fills it.
 */
package com.aldemex.activity.module.community.CardTest;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface ICardHelper<T> {
    int getLayoutResId();

    void bindData(BaseViewHolder helper, T t);
}
