/*
 * Binds the activity_car_add_success layout: a RelativeLayout root with a Lottie animation view,
 * two text views and a button. The inflate methods build the root view and pass it to bind. bind
 * looks up the four children in a fixed order and throws a NullPointerException that names the
 * first id it cannot find. Once built, the fields are final and point at the views found at bind
 * time.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class ActivityCarAddSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This view is found under the id lottie_view_add_success; the other field names also differ
   * from their ids, for example checkResultText comes from tvCheckResult.
   */
  @NonNull
  public final LottieAnimationView lottieAddSuccessView;

  @NonNull
  public final TextView checkResultText;

  @NonNull
  public final TextView checkResultTipsText;

  @NonNull
  public final Button verifyButton;

  public ActivityCarAddSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAddSuccessView, @NonNull TextView checkResultText,
      @NonNull TextView checkResultTipsText, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.lottieAddSuccessView = lottieAddSuccessView;
    this.checkResultText = checkResultText;
    this.checkResultTipsText = checkResultTipsText;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_car_add_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarAddSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported: if both tvCheckResult and verify_btn are
    // missing, only tvCheckResult appears in the message.
    missingId: {
      id = R.id.lottie_view_add_success;
      LottieAnimationView lottieAddSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAddSuccessView == null) {
        break missingId;
      }

      id = R.id.tvCheckResult;
      TextView checkResultText = ViewBindings.findChildViewById(rootView, id);
      if (checkResultText == null) {
        break missingId;
      }

      id = R.id.tvCheckResultTips;
      TextView checkResultTipsText = ViewBindings.findChildViewById(rootView, id);
      if (checkResultTipsText == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type shows up as a
      // ClassCastException only when every child exists.
      return new ActivityCarAddSuccessBinding((RelativeLayout) rootView, lottieAddSuccessView,
          checkResultText, checkResultTipsText, verifyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
