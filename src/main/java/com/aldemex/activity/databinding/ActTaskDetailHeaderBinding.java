/*
 * Binds the act_task_detail_header layout to typed fields. inflate builds the view tree, and bind
 * looks up the ad card, the ad layout and the task-number text under the root, then wraps them
 * together with the root. Callers place the tree with getRoot and fill it through the fields. A
 * view missing from the layout stops binding with a NullPointerException that names its resource.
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
import com.aldemex.activity.common.widget.AdCardView;

public final class ActTaskDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdCardView adCard;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView taskNoTv;

  public ActTaskDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull AdCardView adCard,
      @NonNull LinearLayout adLayout, @NonNull TextView taskNoTv) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.adLayout = adLayout;
    this.taskNoTv = taskNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. So attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_task_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still set to the view it was looking for.
    // For example, if ad_card is found but ad_layout is not, the exception message names
    // ad_layout.
    missingId: {
      id = R.id.ad_card;
      AdCardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.task_no_tv;
      TextView taskNoTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNoTv == null) {
        break missingId;
      }

      return new ActTaskDetailHeaderBinding((LinearLayout) rootView, adCard, adLayout, taskNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
