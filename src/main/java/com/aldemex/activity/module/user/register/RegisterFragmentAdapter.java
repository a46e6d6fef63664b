/*
 * Supplies a FragmentPagerAdapter with one RegisterCardFragment per entry of a card list that
 * callers hand in through setCards. The pager reads getCount for the page total and calls getItem
 * for each position it needs.
 */
package com.aldemex.activity.module.user.register;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aldemex.activity.model.response.RegisterCardResponse;

import java.util.List;

public class RegisterFragmentAdapter extends FragmentPagerAdapter {

    public RegisterFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<RegisterCardResponse.RegisterCardData> cards;

    public List<RegisterCardResponse.RegisterCardData> getCards() {
        return cards;
    }

    public void setCards(List<RegisterCardResponse.RegisterCardData> cards) {
        this.cards = cards;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before setCards is
        // called.
        return cards != null ? cards.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so cards is non-null whenever this
        // runs. Each page gets a new fragment built from its card.
        return RegisterCardFragment.newInstance(cards.get(position));
    }
}
