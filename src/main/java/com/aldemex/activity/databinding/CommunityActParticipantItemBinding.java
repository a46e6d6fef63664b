/*
 * Binds one participant row from community_act_participant_item: a RelativeLayout root with an
 * address TextView, a ZZEAvatarView for the head image, a name TextView and a time TextView.
 * inflate produces the row and delegates to bind, which resolves the four children in a fixed
 * order. When a child is absent, bind stops at that child and throws, so the later lookups are
 * skipped.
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
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public final class CommunityActParticipantItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ZZEAvatarView headImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  public CommunityActParticipantItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTv, @NonNull ZZEAvatarView headImg, @NonNull TextView nameTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.headImg = headImg;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take its layout parameters from the container. The false flag
    // keeps the row detached unless attachToParent requests the addView below.
    View root = inflater.inflate(R.layout.community_act_participant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActParticipantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // The lookup is generic, so the found view is cast to ZZEAvatarView on assignment. A view of
      // another class under head_img would fail here with ClassCastException.
      id = R.id.head_img;
      ZZEAvatarView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new CommunityActParticipantItemBinding((RelativeLayout) rootView, addressTv, headImg,
          nameTv, timeTv);
    }
    // Reached only through a break, with id naming the lookup that failed. For example, id is
    // name_tv if the first two children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
