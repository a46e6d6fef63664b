/*
 * Binds the user_level_task_done_item layout, a RelativeLayout root holding three TextViews.
 * Inflation passes the root to bind, which finds each TextView by id. bind either returns all of
 * them in one instance or throws a NullPointerException naming the first id it could not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class UserLevelTaskDoneItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView pointTv;

  @NonNull
  public final TextView timeTv;

  public UserLevelTaskDoneItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView pointTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.pointTv = pointTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelTaskDoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevelTaskDoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent, which must then
    // be non-null, before bind runs.
    View root = inflater.inflate(R.layout.user_level_task_done_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevelTaskDoneItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is name_tv, point_tv, time_tv; with point_tv absent, time_tv is never searched and the
    // error names point_tv.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.point_tv;
      TextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a RelativeLayout.
      return new UserLevelTaskDoneItemBinding((RelativeLayout) rootView, nameTv, pointTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
