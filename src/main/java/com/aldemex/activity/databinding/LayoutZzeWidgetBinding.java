/*
 * Binds the layout_zze_widget layout, a LinearLayout root holding a nested LinearLayout, three
 * ImageViews and two TextViews. The inflate overloads build the view tree and pass its root to
 * bind, which finds the six required children by id in order and stores them in final fields. The
 * first id that is not found stops bind with a NullPointerException naming it, and a root of
 * another type fails its cast with a ClassCastException. Unlike some layouts, the root is stored
 * only once, with no second alias field.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutZzeWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView butlerAvatar;

  /**
   * A LinearLayout found by the id butler_ll inside the root; it is distinct from rootView.
   */
  @NonNull
  public final LinearLayout butlerLayout;

  /**
   * hasButlerText and noButlerText are two separate TextViews, filled from has_butler_tv and
   * no_butler_tv; both must exist.
   */
  @NonNull
  public final TextView hasButlerText;

  @NonNull
  public final TextView noButlerText;

  @NonNull
  public final ImageView openDoorImage;

  @NonNull
  public final ImageView scanQrImage;

  public LayoutZzeWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView butlerAvatar,
      @NonNull LinearLayout butlerLayout, @NonNull TextView hasButlerText,
      @NonNull TextView noButlerText, @NonNull ImageView openDoorImage,
      @NonNull ImageView scanQrImage) {
    this.rootView = rootView;
    this.butlerAvatar = butlerAvatar;
    this.butlerLayout = butlerLayout;
    this.hasButlerText = hasButlerText;
    this.noButlerText = noButlerText;
    this.openDoorImage = openDoorImage;
    this.scanQrImage = scanQrImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZzeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZzeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true,
    // addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_zze_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZzeWidgetBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds the id that was not found.
    int id;
    missingId: {
      // Ids end in _iv, _ll and _tv, and the fields drop these endings. Example: if
      // butler_avatar_iv is missing, that id is the one reported, even if later ids are missing
      // too.
      id = R.id.butler_avatar_iv;
      ImageView butlerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (butlerAvatar == null) {
        break missingId;
      }

      id = R.id.butler_ll;
      LinearLayout butlerLayout = ViewBindings.findChildViewById(rootView, id);
      if (butlerLayout == null) {
        break missingId;
      }

      id = R.id.has_butler_tv;
      TextView hasButlerText = ViewBindings.findChildViewById(rootView, id);
      if (hasButlerText == null) {
        break missingId;
      }

      id = R.id.no_butler_tv;
      TextView noButlerText = ViewBindings.findChildViewById(rootView, id);
      if (noButlerText == null) {
        break missingId;
      }

      id = R.id.open_door_iv;
      ImageView openDoorImage = ViewBindings.findChildViewById(rootView, id);
      if (openDoorImage == null) {
        break missingId;
      }

      id = R.id.scan_qr_iv;
      ImageView scanQrImage = ViewBindings.findChildViewById(rootView, id);
      if (scanQrImage == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups, so a missing child is
      // reported before a wrong root type.
      return new LayoutZzeWidgetBinding((LinearLayout) rootView, butlerAvatar, butlerLayout,
          hasButlerText, noButlerText, openDoorImage, scanQrImage);
    }
    // id holds the id from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
