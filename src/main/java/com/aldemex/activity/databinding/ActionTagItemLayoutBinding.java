/*
 * Attaches to an inflated view and holds its TextView and FlowTagLayout children, both found by ID
 * in bind. If either is absent, bind throws a NullPointerException naming the first missing ID.
 * There is no inflate method, so the caller owns inflation of the root.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.FlowTagLayout;

public final class ActionTagItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FlowTagLayout tagGroup;

  public ActionTagItemLayoutBinding(@NonNull View rootView, @NonNull TextView nameTv,
      @NonNull FlowTagLayout tagGroup) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTagItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // nameTv is checked before tagGroup, so when both are absent only R.id.name_tv appears in the
    // error.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tag_group;
      FlowTagLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      return new ActionTagItemLayoutBinding(rootView, nameTv, tagGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
