/*
 * Gives typed access to the views of the activity_property_prepay layout. Both inflate overloads
 * build the layout and pass its root to bind. bind finds the four required children in a fixed
 * order and packs them with the root into one instance. It throws instead of returning a partial
 * binding when a child is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollListView;

public final class ActivityPropertyPrepayBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final ScrollListView listView;

  public ActivityPropertyPrepayBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amountTv, @NonNull LinearLayout contentLayout,
      @NonNull TextView houseTv, @NonNull ScrollListView listView) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.contentLayout = contentLayout;
    this.houseTv = houseTv;
    this.listView = listView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyPrepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyPrepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and it returns the
    // layout's own root, which bind needs; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.activity_property_prepay, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyPrepayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.house_tv;
      TextView houseTv = ViewBindings.findChildViewById(rootView, id);
      if (houseTv == null) {
        break missingId;
      }

      id = R.id.list_view;
      ScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new ActivityPropertyPrepayBinding((NestedScrollView) rootView, amountTv,
          contentLayout, houseTv, listView);
    }
    // id holds the first lookup that failed: with amount_tv found but content_layout absent, the
    // message names content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
