/*
 * Wraps the fragment_tab_home layout in a typed holder for a QMUIWindowInsetLayout2 root with a
 * ZZETabLayout, a QMUITopBarLayout and a ViewPager2. inflate builds the tree and passes the root
 * to bind. bind looks up the three children by id and throws, naming the first one missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TabLayout.ZZETabLayout;

public final class FragmentTabHomeBinding implements ViewBinding {
	@NonNull
	public final QMUIWindowInsetLayout2 rootView;

	@NonNull
	public final QMUIWindowInsetLayout2 insetLayout;

	@NonNull
	public final ZZETabLayout tabLayout;

	@NonNull
	public final QMUITopBarLayout topBarLayout;

	@NonNull
	public final ViewPager2 viewpager;

	public FragmentTabHomeBinding(@NonNull QMUIWindowInsetLayout2 rootView,
			@NonNull QMUIWindowInsetLayout2 insetLayout, @NonNull ZZETabLayout tabLayout,
			@NonNull QMUITopBarLayout topBarLayout, @NonNull ViewPager2 viewpager) {
		this.rootView = rootView;
		this.insetLayout = insetLayout;
		this.tabLayout = tabLayout;
		this.topBarLayout = topBarLayout;
		this.viewpager = viewpager;
	}

	@Override
	@NonNull
	public QMUIWindowInsetLayout2 getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the new root, not the parent, reaches bind. Attaching with a
		// null parent throws below.
		View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTabHomeBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// The root view itself is also exposed as the inset layout
			QMUIWindowInsetLayout2 insetLayout = (QMUIWindowInsetLayout2) rootView;
			// Because the root cast above runs first, a root of another type fails with
			// ClassCastException before any child lookup.
			id = R.id.tabLayout;
			ZZETabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
			if (tabLayout == null) {
				break missingId;
			}

			id = R.id.top_bar_layout;
			QMUITopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
			if (topBarLayout == null) {
				break missingId;
			}

			id = R.id.viewpager;
			ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
			if (viewpager == null) {
				break missingId;
			}

			// rootView and insetLayout hold the same object, so changes through either field
			// affect one view. The second cast repeats the first and cannot fail once that one
			// passed.
			return new FragmentTabHomeBinding((QMUIWindowInsetLayout2) rootView, insetLayout,
					tabLayout,
					topBarLayout, viewpager);
		}
		// For example, with viewpager absent, id still holds R.id.viewpager, and its
		// package:id/viewpager name goes into the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
