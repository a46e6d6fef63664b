package com.aldemex.activity.act.shoppingMall;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aldemex.activity.R;

/**
 * The pages of the older "my orders" screen: one order list per tab of array_my_order, the tab's
 * position being the list's order type.
 */
public class MyOrdersAdp extends FragmentPagerAdapter {
    private final String[] titles;

    public MyOrdersAdp(FragmentManager fm, Context context) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles = context.getResources().getStringArray(R.array.array_my_order);
    }

    @Override
    public Fragment getItem(int position) {
        return NewOrderFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
