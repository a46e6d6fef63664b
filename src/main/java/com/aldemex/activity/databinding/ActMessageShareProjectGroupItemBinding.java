/*
 * Gives typed access to a row's LinearLayout root, an avatar shown in a QMUI radius image view,
 * and the target name text. Each inflate path ends in bind, which resolves avatar_iv and then
 * target_name_tv and constructs the binding. If either is missing, bind throws a
 * NullPointerException naming whichever is missing first.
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

@SuppressWarnings( "all")
public final class ActMessageShareProjectGroupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final TextView targetNameTv;

  public ActMessageShareProjectGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull TextView targetNameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.targetNameTv = targetNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessageShareProjectGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached root; its layout attributes go unresolved until a caller adds it
    // with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageShareProjectGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent lends layout parameters only, and the addView below attaches the root. A
    // null parent with attachToParent set to true throws NullPointerException there.
    View root = inflater.inflate(R.layout.act_message_share_project_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageShareProjectGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.target_name_tv;
      TextView targetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (targetNameTv == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayout, this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ActMessageShareProjectGroupItemBinding((LinearLayout) rootView, avatarIv,
          targetNameTv);
    }
    // getResourceName maps the failing id to its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
