/*
 * Binds a layout whose RelativeLayout root holds two text views and a rounded image view, giving
 * callers direct typed access to contentTv, headImg and infoTv. inflate creates the layout and
 * delegates to bind. bind finds each child by id in turn and throws a NullPointerException naming
 * the id as soon as one is missing. The binding keeps no state beyond these final view references.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ModuleCommunityTopicItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView infoTv;

  public ModuleCommunityTopicItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull QMUIRadiusImageView2 headImg,
      @NonNull TextView infoTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.infoTv = infoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommunityTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommunityTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is optional and separate, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_community_topic_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommunityTopicItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so after a break out of the labeled block it names the
    // first absent child; for instance, if only head_img is missing, content_tv is found first and
    // the error reports head_img.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // Runs only when all three children were found; a root that is not a RelativeLayout makes
      // the cast throw ClassCastException.
      return new ModuleCommunityTopicItemLayoutBinding((RelativeLayout) rootView, contentTv,
          headImg, infoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
