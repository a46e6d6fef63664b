/*
 * Binds the layout_setting_new_config layout, a ConstraintLayout holding a CustomSwitch and two
 * text views, to typed fields. Callers inflate through either overload, or pass an existing root
 * to bind. bind then finds the switch, the tips text and the title in that order. Binding stops on
 * the first child that is missing, and the exception names that child's id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.CustomSwitch;

public final class LayoutSettingNewConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the app's CustomSwitch, so the view under setting_switch must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomSwitch settingSwitch;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  public LayoutSettingNewConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwitch settingSwitch, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
    this.tips = tips;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingNewConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingNewConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_new_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingNewConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, on a break, it names exactly the child not found.
      id = R.id.setting_switch;
      CustomSwitch settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // title is checked last: with setting_switch and tips present and title absent, the message
      // names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child is found, so a wrong root type is
      // not reported as a missing id.
      return new LayoutSettingNewConfigBinding((ConstraintLayout) rootView, settingSwitch, tips,
          title);
    }
    // Reached only via a break, so id is always assigned here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
