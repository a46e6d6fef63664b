/*
 * Binds a layout whose RelativeLayout root holds a Banner, a MarqueeView and a RecyclerViewPager,
 * giving callers typed access to all three. inflate creates the layout and hands it to bind. bind
 * finds the children by id in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.MarqueeView;
import com.youth.banner.Banner;

public final class ModuleHeadGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerViewPager recyclerView;

  public ModuleHeadGroupBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerViewPager recyclerView) {
    this.rootView = rootView;
    this.banner = banner;
    this.marqueeView = marqueeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHeadGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHeadGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate addView step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_head_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHeadGroupBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump to the shared error path with id still set to
    // the missing view; if marquee_view is absent, banner is found, the second lookup returns
    // null, and the message names marquee_view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewPager recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ModuleHeadGroupBinding((RelativeLayout) rootView, banner, marqueeView,
          recyclerView);
    }
    // getResourceName converts the int id to its package:type/entry form so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
