/*
 * Turns the act_msg_type_setting layout into a holder with a LinearLayout root, two CustomSwitch
 * views and a TextView. Either inflate method builds the tree and calls bind. bind finds the three
 * children by id and either returns the binding or throws on the first one missing.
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
import com.aldemex.activity.common.widget.CustomSwitch;

public final class ActMsgTypeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * switchMute and switchTop share a type, so their argument order in bind is all that keeps them
   * apart.
   */
  @NonNull
  public final CustomSwitch switchMute;

  @NonNull
  public final CustomSwitch switchTop;

  @NonNull
  public final TextView textDeleteAll;

  public ActMsgTypeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSwitch switchMute, @NonNull CustomSwitch switchTop,
      @NonNull TextView textDeleteAll) {
    this.rootView = rootView;
    this.switchMute = switchMute;
    this.switchTop = switchTop;
    this.textDeleteAll = textDeleteAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMsgTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMsgTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.act_msg_type_setting, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMsgTypeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id ready for the
    // message.
    missingId: {
      id = R.id.switch_mute;
      CustomSwitch switchMute = ViewBindings.findChildViewById(rootView, id);
      if (switchMute == null) {
        break missingId;
      }

      id = R.id.switch_top;
      CustomSwitch switchTop = ViewBindings.findChildViewById(rootView, id);
      if (switchTop == null) {
        break missingId;
      }

      id = R.id.text_delete_all;
      TextView textDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteAll == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new ActMsgTypeSettingBinding((LinearLayout) rootView, switchMute, switchTop,
          textDeleteAll);
    }
    // Only the first missing id is named, in the order switch_mute, switch_top, text_delete_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
