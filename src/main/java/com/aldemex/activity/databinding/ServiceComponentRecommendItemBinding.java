/*
 * Binds the service_component_recommend_item layout, rooted at a QMUIRoundLinearLayout, which
 * exposes a plain ImageView, an info TextView, a QMUIRadiusImageView2 and a title TextView.
 * inflate and bind work as a pair: inflate builds the view tree and can add it to a parent, and
 * bind then resolves the four children in the order img, info_tv, red_img, title_tv. A holder is
 * built only when all four are found; otherwise a NullPointerException names the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class ServiceComponentRecommendItemBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final QMUIRadiusImageView2 redImage;

  @NonNull
  public final TextView titleText;

  public ServiceComponentRecommendItemBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ImageView image, @NonNull TextView infoText,
      @NonNull QMUIRadiusImageView2 redImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.infoText = infoText;
    this.redImage = redImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceComponentRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceComponentRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the view is added below, so attachToParent
    // alone decides whether it is attached.
    View root = inflater.inflate(R.layout.service_component_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceComponentRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error: if both red_img and title_tv were absent, the break
    // at red_img leaves id set to red_img, and that is the name reported.
    missingId: {
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.red_img;
      // The lookup result is assigned to the declared type, so a view with this id but of another
      // class raises a ClassCastException rather than the missing-view error.
      QMUIRadiusImageView2 redImage = ViewBindings.findChildViewById(rootView, id);
      if (redImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a QMUIRoundLinearLayout at the top of the layout.
      return new ServiceComponentRecommendItemBinding((QMUIRoundLinearLayout) rootView, image,
          infoText, redImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
