/*
 * Serves a fixed list of already-built views to a ViewPager, attaching a view when its page is
 * created and detaching it when the page is destroyed.
 */
package com.fenvotra.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the household member pager, one ready-made view each.
 */
public class CircleAdapter extends PagerAdapter {

	private final List<View> views;

	public CircleAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, so the pager shows nothing instead of failing.
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by the view itself, which is also what instantiateItem returns.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = views.get(position);
		// A view can have only one parent; without detaching it first, addView would throw when
		// the pager re-creates a page whose view is still attached elsewhere.
		if (v.getParent() != null) {
			((ViewGroup) v.getParent()).removeView(v);
		}
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
