/*
 * Binds a layout with a LinearLayout root and four children: action, content and name text views
 * plus a RoundedImageView. inflate creates the layout and calls bind, which resolves actionTv,
 * contentTv, img and nameTv by id in that order. bind stops at the first child that is absent and
 * reports its resource name in a NullPointerException. It differs from
 * ModuleCommunityTopicNoBinding only by the extra nameTv child.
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
import com.aldemex.baseui.widget.RoundedImageView;

public final class ModuleCommunityTopicTabNoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView nameTv;

  public ModuleCommunityTopicTabNoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTv, @NonNull TextView contentTv, @NonNull RoundedImageView img,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.contentTv = contentTv;
    this.img = img;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommunityTopicTabNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommunityTopicTabNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params; attaching happens through addView only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_community_topic_tab_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommunityTopicTabNoBinding bind(@NonNull View rootView) {
    // id always holds the id of the child most recently searched; e.g. when name_tv alone is
    // missing, the first three lookups pass and the error names name_tv.
    int id;
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Built only after all four children are found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ModuleCommunityTopicTabNoBinding((LinearLayout) rootView, actionTv, contentTv, img,
          nameTv);
    }
    // Turns the failing id into its readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
