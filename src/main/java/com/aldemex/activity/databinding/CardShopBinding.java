/*
 * Binds the card_shop layout, a LinearLayout root holding a TabLayout and a CustomViewPager.
 * inflate builds the view tree and bind looks up the two children. bind constructs the binding
 * only when both children exist, and otherwise throws, naming the missing one.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.CustomViewPager;

@SuppressWarnings("all")
public final class CardShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Keeps the root and its two children exactly as bind found them.
   */
  public CardShopBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added afterwards only if asked. That requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShopBinding bind(@NonNull View rootView) {
    int id;
    // tab_layout is checked before view_pager, so if both are absent the error names tab_layout.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, unlike the ConstraintLayout roots of the
      // other cards.
      return new CardShopBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // id still holds the lookup that failed and is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
