/*
 * Binds the group_member_gridview_item layout, a LinearLayout root holding a QMUIRadiusImageView2
 * and a TextView. inflate creates the layout and calls bind, which looks up avatar_iv then name_tv
 * and throws a NullPointerException naming the first one missing.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class GroupMemberGridviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final TextView nameTv;

  public GroupMemberGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it only for layout parameters; the view is added
    // to it in the next step only if attachToParent is true.
    View root = inflater.inflate(R.layout.group_member_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberGridviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The avatar is looked up first, so if both IDs are missing the message names avatar_iv.
    missingId: {
      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = (QMUIRadiusImageView2) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after both
      // lookups have succeeded.
      return new GroupMemberGridviewItemBinding((LinearLayout) rootView, avatarIv, nameTv);
    }
    // getResourceName expands the stored ID for the message; an ID unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
