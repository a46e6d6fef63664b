/*
 * Gives typed access to the views of the module_sunshine_item layout. Both inflate overloads
 * inflate without attaching, optionally add the root to a parent, and call bind. bind resolves
 * four children by id and casts the root, throwing a NullPointerException that names the first id
 * not found. rootView and rootLayout are the same LinearLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * All fields are final and filled once from bind or from a direct constructor call.
 */
public final class ModuleSunshineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView infoTv;

  /**
   * Same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView valueTv;

  public ModuleSunshineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TextView infoTv, @NonNull LinearLayout rootLayout, @NonNull TextView nameTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.infoTv = infoTv;
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSunshineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSunshineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back for bind to cast.
    View root = inflater.inflate(R.layout.module_sunshine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn, info_tv, name_tv and value_tv in that order and stops at the first one that is
   * absent. If only value_tv is missing, the exception names value_tv.
   */
  @NonNull
  public static ModuleSunshineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // Cast of the root itself, so no missing-id check applies. A root of another type throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ModuleSunshineItemBinding((LinearLayout) rootView, btn, infoTv, rootLayout,
          nameTv, valueTv);
    }
    // Reached only after a failed lookup. It reports the resource name of the id that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
