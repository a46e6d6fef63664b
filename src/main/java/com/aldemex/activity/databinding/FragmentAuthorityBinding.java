/*
 * Binds the fragment_authority layout, a ConstraintLayout root with a next button, an icon, a
 * scroll view and three groups for location, phone state and storage. Each group has a
 * QMUIRadiusImageView2 point and a title and value TextView. inflate creates the tree and calls
 * bind, which resolves all twelve children by id before casting the root. The first absent id
 * stops the lookup and is reported in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class FragmentAuthorityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton nextButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * First of three parallel groups; each group pairs one point image with the title and value
   * texts of the same topic.
   */
  @NonNull
  public final QMUIRadiusImageView2 locationPoint;

  @NonNull
  public final QMUIRadiusImageView2 phoneStatePoint;

  @NonNull
  public final QMUIRadiusImageView2 storagePoint;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView storageTitle;

  @NonNull
  public final TextView storageValue;

  public FragmentAuthorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton nextButton, @NonNull ImageView iconImage,
      @NonNull QMUIRadiusImageView2 locationPoint, @NonNull QMUIRadiusImageView2 phoneStatePoint,
      @NonNull QMUIRadiusImageView2 storagePoint, @NonNull NestedScrollView scrollView,
      @NonNull TextView locationTitle, @NonNull TextView locationValue,
      @NonNull TextView phoneTitle, @NonNull TextView phoneValue, @NonNull TextView storageTitle,
      @NonNull TextView storageValue) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.iconImage = iconImage;
    this.locationPoint = locationPoint;
    this.phoneStatePoint = phoneStatePoint;
    this.storagePoint = storagePoint;
    this.scrollView = scrollView;
    this.locationTitle = locationTitle;
    this.locationValue = locationValue;
    this.phoneTitle = phoneTitle;
    this.phoneValue = phoneValue;
    this.storageTitle = storageTitle;
    this.storageValue = storageValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here with addView rather than by the inflater, so root is the
    // layout root that bind expects. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // The ids are checked in this order: btn_next, image_icon, the three point ids, scrollview,
    // then the six text ids. If several are absent, the earliest one in this order is named.
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.point_location;
      QMUIRadiusImageView2 locationPoint = ViewBindings.findChildViewById(rootView, id);
      if (locationPoint == null) {
        break missingId;
      }

      id = R.id.point_phone_state;
      QMUIRadiusImageView2 phoneStatePoint = ViewBindings.findChildViewById(rootView, id);
      if (phoneStatePoint == null) {
        break missingId;
      }

      id = R.id.point_storage;
      QMUIRadiusImageView2 storagePoint = ViewBindings.findChildViewById(rootView, id);
      if (storagePoint == null) {
        break missingId;
      }

      // The Java field is scrollView, but the id is scrollview, and the error message shows the
      // id.
      id = R.id.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The six text lookups repeat title-then-value for location, phone and storage, so a missing
      // text_phone_value is reported only if all four views before it were found.
      id = R.id.text_location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.text_location_value;
      TextView locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.text_phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.text_phone_value;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.text_storage_title;
      TextView storageTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageTitle == null) {
        break missingId;
      }

      id = R.id.text_storage_value;
      TextView storageValue = ViewBindings.findChildViewById(rootView, id);
      if (storageValue == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-ConstraintLayout root with all
      // children present fails here with ClassCastException.
      return new FragmentAuthorityBinding((ConstraintLayout) rootView, nextButton, iconImage,
          locationPoint, phoneStatePoint, storagePoint, scrollView, locationTitle, locationValue,
          phoneTitle, phoneValue, storageTitle, storageValue);
    }
    // The name comes from the id that was set last before the break, e.g.
    // com.aldemex.activity:id/point_storage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
