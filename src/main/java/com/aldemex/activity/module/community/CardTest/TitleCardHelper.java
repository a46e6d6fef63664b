/*
 * Binds a Title card by writing its text field into title_tv. It expects a non-null Title, which
 * the adapter ensures by dropping rows with null data.
 */
package com.aldemex.activity.module.community.CardTest;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.module.community.CardTest.data.Title;

public class TitleCardHelper implements ICardHelper<Title> {

    public static TitleCardHelper create() { return new TitleCardHelper(); }

    @Override
    public int getLayoutResId() { return R.layout.widget_list_item_title; }

    @Override
    public void bindData(BaseViewHolder helper, Title t) { helper.setText(R.id.title_tv, t.text); }
}
