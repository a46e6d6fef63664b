/*
 * Binds the views of the mine_info_act_new layout to typed final fields, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each of
 * the seventeen child views by id and then calls the constructor. The object holds only view
 * references. getRoot returns the NestedScrollView under which every lookup was made, and a layout
 * lacking any required id makes bind throw instead of returning a binding with a null field.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class MineInfoActNewBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the passed view to that class, so the layout's
   * top element must be one.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Bound to the id avatar_ll, so the field name and the resource name differ; search by the id
   * when editing the layout.
   */
  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final QMUIRadiusImageView2 avatarRiv;

  @NonNull
  public final CommonMenuItem cancelCountCmi;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView currentLocationTipTv;

  @NonNull
  public final View divideView;

  @NonNull
  public final CommonMenuItem emailCmi;

  @NonNull
  public final CommonMenuItem fullnameCmi;

  @NonNull
  public final CommonMenuItem identifyItem;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final CommonMenuItem modifyPasswordCmi;

  @NonNull
  public final CommonMenuItem nicknameCmi;

  @NonNull
  public final CommonMenuItem phoneCmi;

  @NonNull
  public final CommonMenuItem quitCmi;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final CommonMenuItem sexCmi;

  @NonNull
  public final CommonMenuItem wxCmi;

  public MineInfoActNewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout avatarLayout, @NonNull QMUIRadiusImageView2 avatarRiv,
      @NonNull CommonMenuItem cancelCountCmi, @NonNull RelativeLayout contentLayout,
      @NonNull TextView currentLocationTipTv, @NonNull View divideView,
      @NonNull CommonMenuItem emailCmi, @NonNull CommonMenuItem fullnameCmi,
      @NonNull CommonMenuItem identifyItem, @NonNull TextView leftTv,
      @NonNull CommonMenuItem modifyPasswordCmi, @NonNull CommonMenuItem nicknameCmi,
      @NonNull CommonMenuItem phoneCmi, @NonNull CommonMenuItem quitCmi, @NonNull TextView rightTv,
      @NonNull CommonMenuItem sexCmi, @NonNull CommonMenuItem wxCmi) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.avatarRiv = avatarRiv;
    this.cancelCountCmi = cancelCountCmi;
    this.contentLayout = contentLayout;
    this.currentLocationTipTv = currentLocationTipTv;
    this.divideView = divideView;
    this.emailCmi = emailCmi;
    this.fullnameCmi = fullnameCmi;
    this.identifyItem = identifyItem;
    this.leftTv = leftTv;
    this.modifyPasswordCmi = modifyPasswordCmi;
    this.nicknameCmi = nicknameCmi;
    this.phoneCmi = phoneCmi;
    this.quitCmi = quitCmi;
    this.rightTv = rightTv;
    this.sexCmi = sexCmi;
    this.wxCmi = wxCmi;
  }

  /**
   * The covariant NestedScrollView return lets callers use scroll-view methods on the root without
   * a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so layout_*
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static MineInfoActNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInfoActNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater builds layout params for the root from it. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.mine_info_act_new, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoActNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error report below, with id
    // still holding the id that failed; the return inside the block runs only when every lookup
    // succeeds.
    missingId: {
      // Lookups run in this fixed order, and the first null stops the rest. When several views are
      // absent, only the first one is named: if both email_cmi and wx_cmi are absent, the message
      // names email_cmi.
      id = R.id.avatar_ll;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_riv;
      QMUIRadiusImageView2 avatarRiv = ViewBindings.findChildViewById(rootView, id);
      if (avatarRiv == null) {
        break missingId;
      }

      id = R.id.cancel_count_cmi;
      CommonMenuItem cancelCountCmi = ViewBindings.findChildViewById(rootView, id);
      if (cancelCountCmi == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.currentLocationTipTv;
      TextView currentLocationTipTv = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationTipTv == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.email_cmi;
      CommonMenuItem emailCmi = ViewBindings.findChildViewById(rootView, id);
      if (emailCmi == null) {
        break missingId;
      }

      id = R.id.fullname_cmi;
      CommonMenuItem fullnameCmi = ViewBindings.findChildViewById(rootView, id);
      if (fullnameCmi == null) {
        break missingId;
      }

      id = R.id.identify_item;
      CommonMenuItem identifyItem = ViewBindings.findChildViewById(rootView, id);
      if (identifyItem == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.modify_password_cmi;
      CommonMenuItem modifyPasswordCmi = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordCmi == null) {
        break missingId;
      }

      id = R.id.nickname_cmi;
      CommonMenuItem nicknameCmi = ViewBindings.findChildViewById(rootView, id);
      if (nicknameCmi == null) {
        break missingId;
      }

      id = R.id.phone_cmi;
      CommonMenuItem phoneCmi = ViewBindings.findChildViewById(rootView, id);
      if (phoneCmi == null) {
        break missingId;
      }

      id = R.id.quit_cmi;
      CommonMenuItem quitCmi = ViewBindings.findChildViewById(rootView, id);
      if (quitCmi == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.sex_cmi;
      CommonMenuItem sexCmi = ViewBindings.findChildViewById(rootView, id);
      if (sexCmi == null) {
        break missingId;
      }

      id = R.id.wx_cmi;
      CommonMenuItem wxCmi = ViewBindings.findChildViewById(rootView, id);
      if (wxCmi == null) {
        break missingId;
      }

      // The root is cast only here, after all seventeen children were found, so a root that is not
      // a NestedScrollView throws ClassCastException at this point.
      return new MineInfoActNewBinding((NestedScrollView) rootView, avatarLayout, avatarRiv,
          cancelCountCmi, contentLayout, currentLocationTipTv, divideView, emailCmi, fullnameCmi,
          identifyItem, leftTv, modifyPasswordCmi, nicknameCmi, phoneCmi, quitCmi, rightTv, sexCmi,
          wxCmi);
    }
    // Reached only through a break, so id is the first absent view; getResourceName turns it into
    // its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
