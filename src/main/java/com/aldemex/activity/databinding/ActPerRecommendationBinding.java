/*
 * Wraps the act_per_recommendation view tree, a LinearLayout root holding one SwitchCompat. The
 * inflate overloads create the tree and pass it to bind. bind finds the switch by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActPerRecommendationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat selectedRecommendationSwitch;

  public ActPerRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat selectedRecommendationSwitch) {
    this.rootView = rootView;
    this.selectedRecommendationSwitch = selectedRecommendationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPerRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPerRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params; addView below is the sole place
    // the view is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.act_per_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPerRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // The block holds a single lookup. A break therefore always leads to a message naming
    // selected_recommendation_switch.
    missingId: {
      id = R.id.selected_recommendation_switch;
      SwitchCompat selectedRecommendationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (selectedRecommendationSwitch == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new ActPerRecommendationBinding((LinearLayout) rootView, selectedRecommendationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
