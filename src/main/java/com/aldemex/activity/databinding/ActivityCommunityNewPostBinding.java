/*
 * Binds the post editing form: a ScrollView root with title and content EditTexts, a title count
 * text, an info text, a private_layout row, a SwitchButton and a BGASortableNinePhotoLayout for
 * photos. Both inflate overloads end in bind, which looks up the eight children in a fixed order
 * and returns a holder only when all are found; otherwise it throws a NullPointerException naming
 * the first id absent. The binding holds references only; text, switch state and photos live in
 * the views themselves.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.aldemex.activity.R;

public final class ActivityCommunityNewPostBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LinearLayout privateLayout;

  /**
   * Looked up by snpl_moment_add_photos; the field is the camel-case form of that id.
   */
  @NonNull
  public final BGASortableNinePhotoLayout snplMomentAddPhotos;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView titleCountTv;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  public ActivityCommunityNewPostBinding(@NonNull ScrollView rootView,
      @NonNull EditText contentEdit, @NonNull TextView infoTv,
      @NonNull LinearLayout privateLayout,
      @NonNull BGASortableNinePhotoLayout snplMomentAddPhotos,
      @NonNull SwitchButton switchBtn, @NonNull TextView titleCountTv,
      @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.infoTv = infoTv;
    this.privateLayout = privateLayout;
    this.snplMomentAddPhotos = snplMomentAddPhotos;
    this.switchBtn = switchBtn;
    this.titleCountTv = titleCountTv;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast, the same view it received.
    return rootView;
  }

  @NonNull
  public static ActivityCommunityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back for bind; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_community_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityNewPostBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // Lookups run in alphabetical id order, content_edit first and title_layout last, so when
    // several children are absent the earliest in that order is the one reported.
    missingId: {
      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.private_layout;
      LinearLayout privateLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.snpl_moment_add_photos;
      BGASortableNinePhotoLayout snplMomentAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (snplMomentAddPhotos == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title_count_tv;
      TextView titleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCountTv == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The ScrollView cast runs after all eight lookups; contentEdit and titleEdit share a type,
      // as do infoTv and titleCountTv, so swapping either pair in this call would compile but
      // misassign the views.
      return new ActivityCommunityNewPostBinding((ScrollView) rootView, contentEdit, infoTv,
          privateLayout, snplMomentAddPhotos, switchBtn, titleCountTv, titleEdit, titleLayout);
    }
    // Example: a layout lacking both switch_btn and title_edit stops at switch_btn, the fifth
    // lookup, so only switch_btn is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
