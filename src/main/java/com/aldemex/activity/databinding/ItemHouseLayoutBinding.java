/*
 * Wraps the item_house_layout resource, whose whole tree is one TextView. Both fields point to
 * that same view. inflate creates it and passes it to bind, and bind checks only for null because
 * there are no children to look up.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ItemHouseLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView rootText;

  public ItemHouseLayoutBinding(@NonNull TextView root, @NonNull TextView rootText) {
    this.root = root;
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseLayoutBinding bind(@NonNull View rootView) {
    // Without children, the only failure left is a null argument, reported by name. A non-TextView
    // root would instead fail at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootText and root are the same object, so text set through either field shows on the one
    // view.
    TextView rootText = (TextView) rootView;

    return new ItemHouseLayoutBinding((TextView) rootView, rootText);
  }
}
