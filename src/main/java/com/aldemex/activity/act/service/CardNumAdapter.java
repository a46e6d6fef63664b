/*
 * Lists cards from the list given at construction, one row each. Each row is a
 * BlockServiceCardNumBinding whose text is the card number. A recycled row is rebound with bind
 * instead of being inflated again.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aldemex.activity.databinding.BlockServiceCardNumBinding;
import com.aldemex.activity.http.response.UnitCardData;

import java.util.List;

/** The rows of the one-card picker: each card's number. */
public class CardNumAdapter extends BaseAdapter {
    private final Context context;
    private final List<UnitCardData> cards;

    public CardNumAdapter(Context context, List<UnitCardData> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        // The list must not be null.
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bind expects convertView to be the root of this same layout, which holds because this
        // adapter inflates every row it hands out.
        BlockServiceCardNumBinding row = convertView != null ? BlockServiceCardNumBinding.bind(convertView)
                : BlockServiceCardNumBinding.inflate(LayoutInflater.from(context), parent, false);
        row.unitCardNumText.setText(cards.get(position).getCard_no());
        return row.getRoot();
    }
}
