/*
 * Card for one second-hand goods item. bindData finds the SecondCard view in the card layout and
 * passes it the item, together with the RecyclerView and action listener set beforehand. Fields
 * not set through the setters are passed on as null.
 */
package com.aldemex.activity.module.home;

import androidx.recyclerview.widget.RecyclerView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonViewHolder;
import com.aldemex.activity.common.widget.view.card.BaseCard;
import com.aldemex.activity.common.widget.view.card.ICardActionListener;
import com.aldemex.activity.common.widget.view.card.SecondCard;
import com.aldemex.activity.model.response.SecondaryResponse;

/**
 * 二手物品
 */
public class CardSecond extends BaseCard<SecondaryResponse.SecondaryGoodData> {
    private RecyclerView recyclerView;
    private ICardActionListener actionListener;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setActionListener(ICardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_layout_second;
    }

    @Override
    public void bindData(CommonViewHolder holder, SecondaryResponse.SecondaryGoodData obj) {
        // The cast assumes second_card in card_layout_second is a SecondCard; any other view type
        // throws ClassCastException.
        SecondCard secondCard = (SecondCard) holder.getView(R.id.second_card);
        secondCard.bindData(obj, recyclerView, actionListener);
    }
}
