/*
 * Pager adapter that serves a fixed list of fragments, with optional page titles taken by position
 * from the public titles list.
 */
package com.aldemex.activity.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Description 通用适配器
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public List<String> titles;

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null fragment list yields an empty pager, but getItem still expects a non-null list.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional; when set, the list needs an entry for every page position.
        return titles != null ? titles.get(position) : super.getPageTitle(position);
    }

}
