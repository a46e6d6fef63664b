/*
 * Binds a layout rooted in a NestedScrollView to twelve descendants: three LinearLayout
 * containers, one plain View and eight TextViews. inflate builds the hierarchy from
 * R.layout.activity_access_info and hands it to bind. bind checks the twelve IDs one after another
 * and either returns a fully populated object or throws naming the first missing ID. getRoot
 * returns the scroll container with its own type, so callers need no cast.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityAccessInfoBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than View; bind casts the supplied root to obtain it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout attentionExtraLayout;

  @NonNull
  public final TextView attentionInfoTv;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final TextView bluetoothInfoTv;

  @NonNull
  public final TextView bluetoothTitleTv;

  /**
   * Declared as plain View, so bind accepts whatever view class carries R.id.divide_view, and
   * callers need a cast to use subclass methods.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView methodInfoTv;

  @NonNull
  public final LinearLayout methodLayout;

  @NonNull
  public final TextView netInfoTv;

  @NonNull
  public final TextView netTitleTv;

  @NonNull
  public final TextView qrcodeInfoTv;

  @NonNull
  public final TextView qrcodeTitleTv;

  /**
   * Stores the references as given without checking them; going through bind is what ensures none
   * is null.
   */
  public ActivityAccessInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout attentionExtraLayout, @NonNull TextView attentionInfoTv,
      @NonNull LinearLayout attentionLayout, @NonNull TextView bluetoothInfoTv,
      @NonNull TextView bluetoothTitleTv, @NonNull View divideView,
      @NonNull TextView methodInfoTv, @NonNull LinearLayout methodLayout,
      @NonNull TextView netInfoTv, @NonNull TextView netTitleTv, @NonNull TextView qrcodeInfoTv,
      @NonNull TextView qrcodeTitleTv) {
    this.rootView = rootView;
    this.attentionExtraLayout = attentionExtraLayout;
    this.attentionInfoTv = attentionInfoTv;
    this.attentionLayout = attentionLayout;
    this.bluetoothInfoTv = bluetoothInfoTv;
    this.bluetoothTitleTv = bluetoothTitleTv;
    this.divideView = divideView;
    this.methodInfoTv = methodInfoTv;
    this.methodLayout = methodLayout;
    this.netInfoTv = netInfoTv;
    this.netTitleTv = netTitleTv;
    this.qrcodeInfoTv = qrcodeInfoTv;
    this.qrcodeTitleTv = qrcodeTitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent: delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent; the optional attach
    // is done next through addView.
    View root = inflater.inflate(R.layout.activity_access_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it identifies the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name; if both R.id.method_layout and
      // R.id.qrcode_title_tv are missing, only method_layout is reported, because its check comes
      // first and ends the block.
      id = R.id.attention_extra_layout;
      LinearLayout attentionExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionExtraLayout == null) {
        break missingId;
      }

      id = R.id.attention_info_tv;
      TextView attentionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (attentionInfoTv == null) {
        break missingId;
      }

      id = R.id.attention_layout;
      LinearLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_info_tv;
      TextView bluetoothInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothInfoTv == null) {
        break missingId;
      }

      id = R.id.bluetooth_title_tv;
      TextView bluetoothTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothTitleTv == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.method_info_tv;
      TextView methodInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (methodInfoTv == null) {
        break missingId;
      }

      id = R.id.method_layout;
      LinearLayout methodLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodLayout == null) {
        break missingId;
      }

      id = R.id.net_info_tv;
      TextView netInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (netInfoTv == null) {
        break missingId;
      }

      id = R.id.net_title_tv;
      TextView netTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (netTitleTv == null) {
        break missingId;
      }

      id = R.id.qrcode_info_tv;
      TextView qrcodeInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeInfoTv == null) {
        break missingId;
      }

      id = R.id.qrcode_title_tv;
      TextView qrcodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTitleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the NestedScrollView cast throws
      // ClassCastException if bind was handed a root of another type.
      return new ActivityAccessInfoBinding((NestedScrollView) rootView, attentionExtraLayout,
          attentionInfoTv, attentionLayout, bluetoothInfoTv, bluetoothTitleTv, divideView,
          methodInfoTv, methodLayout, netInfoTv, netTitleTv, qrcodeInfoTv, qrcodeTitleTv);
    }
    // getResourceName turns the integer ID into its "package:type/entry" name for the message, and
    // is called only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
