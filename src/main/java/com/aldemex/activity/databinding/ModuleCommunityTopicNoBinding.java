/*
 * Binds a layout with a LinearLayout root holding two text views and a RoundedImageView, exposed
 * as actionTv, contentTv and img. inflate builds the layout and passes it to bind. bind looks the
 * three children up by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class ModuleCommunityTopicNoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RoundedImageView img;

  public ModuleCommunityTopicNoBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTv,
      @NonNull TextView contentTv, @NonNull RoundedImageView img) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.contentTv = contentTv;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommunityTopicNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommunityTopicNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; addView is called when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_community_topic_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommunityTopicNoBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so a break from the labeled block leaves id set to the
    // missing child: if action_tv and content_tv exist but img does not, the message names img.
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

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ModuleCommunityTopicNoBinding((LinearLayout) rootView, actionTv, contentTv, img);
    }
    // The resource name, not the raw integer, goes into the message so the failure can be read
    // without looking up the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
