/*
 * Turns the act_mine_publish_feedback layout into typed fields. The holder covers a
 * NestedScrollView root, a multi-line text area, a phone EditText, a checkbox view, a sortable
 * nine-photo grid and a menu item. Either inflate method builds the tree and hands its root to
 * bind. bind finds every child by id, in field order, before building the binding, and throws if
 * any child is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.view.AreaEditText;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;

public final class ActMinePublishFeedbackBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AreaEditText etMineFeedback;

  /**
   * Looked up by R.id.phone, and mobilePhoneSecret by R.id.secret. The field names do not match
   * the ids, so search the layout by the ids.
   */
  @NonNull
  public final EditText mobilePhone;

  @NonNull
  public final SecretCheckBoxView mobilePhoneSecret;

  @NonNull
  public final BGASortableNinePhotoLayout snplMomentAddPhotos;

  @NonNull
  public final CommonMenuItem tvHaveProblem;

  /**
   * Keeps the references exactly as given, with no null or type checks of its own.
   */
  public ActMinePublishFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull AreaEditText etMineFeedback, @NonNull EditText mobilePhone,
      @NonNull SecretCheckBoxView mobilePhoneSecret,
      @NonNull BGASortableNinePhotoLayout snplMomentAddPhotos,
      @NonNull CommonMenuItem tvHaveProblem) {
    this.rootView = rootView;
    this.etMineFeedback = etMineFeedback;
    this.mobilePhone = mobilePhone;
    this.mobilePhoneSecret = mobilePhoneSecret;
    this.snplMomentAddPhotos = snplMomentAddPhotos;
    this.tvHaveProblem = tvHaveProblem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMinePublishFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps only the layout params it declares for itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMinePublishFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. When attaching is
    // wanted, it is done by addView on the next lines.
    View root = inflater.inflate(R.layout.act_mine_publish_feedback, parent, false);
    // If parent is null while attachToParent is true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMinePublishFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that could not be
    // found.
    missingId: {
      id = R.id.etMineFeedback;
      AreaEditText etMineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etMineFeedback == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText mobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhone == null) {
        break missingId;
      }

      id = R.id.secret;
      SecretCheckBoxView mobilePhoneSecret = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneSecret == null) {
        break missingId;
      }

      // The photo grid comes from a third-party widget library. Its id must still exist under this
      // root, or binding fails.
      id = R.id.snpl_moment_add_photos;
      BGASortableNinePhotoLayout snplMomentAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (snplMomentAddPhotos == null) {
        break missingId;
      }

      id = R.id.tvHaveProblem;
      CommonMenuItem tvHaveProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveProblem == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a NestedScrollView, for example if bind is
      // called on another layout's root.
      return new ActMinePublishFeedbackBinding((NestedScrollView) rootView, etMineFeedback,
          mobilePhone, mobilePhoneSecret, snplMomentAddPhotos, tvHaveProblem);
    }
    // The message names the first missing view in lookup order. Views checked after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
