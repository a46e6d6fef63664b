/*
 * Binds the layout_bind_switch layout, a QMUIRoundConstraintLayout root with a CustomSwitch and
 * two TextViews, status_tv and title_tv. inflate creates the tree and optionally attaches it, then
 * bind resolves the three children in a fixed order and returns them with the root. The first
 * child found missing ends the search and is named in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.CustomSwitch;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class LayoutBindSwitchBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final CustomSwitch customSwitch;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  public LayoutBindSwitchBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull CustomSwitch customSwitch, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.customSwitch = customSwitch;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bind_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if custom_switch exists but status_tv does not, id holds R.id.status_tv when the
   * block exits. title_tv is then never looked up, and the message names status_tv.
   */
  @NonNull
  public static LayoutBindSwitchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.custom_switch;
      CustomSwitch customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all three lookups return non-null, so every field of the result is set.
      // The root must be a QMUIRoundConstraintLayout or the cast throws.
      return new LayoutBindSwitchBinding((QMUIRoundConstraintLayout) rootView, customSwitch,
          statusText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
