/*
 * Binds a row with a LinearLayout root, a QMUI radius image view for the avatar and a text view
 * for the target name. Inflation goes through bind, which looks up the avatar first and then the
 * name. It builds a binding with final references, or throws a NullPointerException naming the
 * first view it could not find.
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
public final class ActMessageShareImListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final TextView targetNameTv;

  public ActMessageShareImListItemBinding(@NonNull LinearLayout rootView,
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
  public static ActMessageShareImListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's own layout attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageShareImListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the addView below attaches instead. That call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_message_share_im_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageShareImListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If both children are missing, avatar_iv is reported, because its lookup comes first and the
    // break skips the rest.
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

      return new ActMessageShareImListItemBinding((LinearLayout) rootView, avatarIv, targetNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
