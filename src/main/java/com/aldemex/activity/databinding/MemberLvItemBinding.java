/*
 * Inflates member_lv_item and binds its LinearLayout root, a QMUIRadiusImageView2, a TextView and
 * an ImageView into final fields. The single-argument inflate passes null and false, the
 * three-argument inflate adds the view to a parent on request, and both hand the root to bind for
 * lookup and casting.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class MemberLvItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView statusIv;

  public MemberLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull TextView nameTv,
      @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, yet the inflater never attaches the view.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.member_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLvItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is avatar_iv, name_tv, status_iv. A null result breaks out with id naming
    // that view, and later views are skipped.
    missingId: {
      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new MemberLvItemBinding((LinearLayout) rootView, avatarIv, nameTv, statusIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
