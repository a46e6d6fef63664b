/*
 * Binds say_hi_2_me_list_act, a NestedScrollView root that holds a date text, an image and a
 * GridView. The nestedScrollview field is the root itself, cast rather than looked up, while the
 * other three views are found by id in order. The first missing one ends bind with an exception
 * naming it, so a returned binding has every field set.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class SayHi2MeListActBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final GridView sayHiGv;

  public SayHi2MeListActBinding(@NonNull NestedScrollView rootView, @NonNull TextView dateTv,
      @NonNull ImageView iv, @NonNull NestedScrollView nestedScrollview,
      @NonNull GridView sayHiGv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.iv = iv;
    this.nestedScrollview = nestedScrollview;
    this.sayHiGv = sayHiGv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SayHi2MeListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayHi2MeListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root; the optional addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.say_hi_2_me_list_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SayHi2MeListActBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress; e.g. if date_tv is found but iv is not, the break leaves id
    // at R.id.iv and the message names it.
    int id;
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a NestedScrollView throws
      // ClassCastException before say_hi_gv is checked.
      NestedScrollView nestedScrollview = (NestedScrollView) rootView;

      id = R.id.say_hi_gv;
      GridView sayHiGv = ViewBindings.findChildViewById(rootView, id);
      if (sayHiGv == null) {
        break missingId;
      }

      // dateTv, iv and sayHiGv are non-null here, since a failed lookup leaves the block.
      return new SayHi2MeListActBinding((NestedScrollView) rootView, dateTv, iv, nestedScrollview,
          sayHiGv);
    }
    // Reached only through a break; getResourceName gives the missing id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
