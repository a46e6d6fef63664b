/*
 * Holds typed references to the views of the block_visit_code_detail_share layout, whose root is a
 * NestedScrollView. It exposes eleven child views found by id, plus the root under two names.
 * inflate creates the view tree and passes it to bind, which looks up each child in a fixed order.
 * The first missing child stops the lookups and raises a NullPointerException that names it, so a
 * binding is only built when every view is present.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class BlockVisitCodeDetailShareBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that narrower type and callers need no
   * cast.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final QMUIRadiusImageView2 civIconOut;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout doorPwdLayout;

  /**
   * Refers to the same view as rootView. bind fills both fields from one cast of the root.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final LinearLayout shareDriverLayout;

  @NonNull
  public final TextView doorPwdText;

  @NonNull
  public final TextView houseNameText;

  @NonNull
  public final TextView isDriveText;

  @NonNull
  public final TextView shareOutTipText;

  @NonNull
  public final TextView visitorsCountText;

  public BlockVisitCodeDetailShareBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIRadiusImageView2 civIconOut, @NonNull TextView dateText,
      @NonNull ImageView qrCodeImage, @NonNull LinearLayout doorPwdLayout,
      @NonNull NestedScrollView rootScrollView, @NonNull TextView reasonText,
      @NonNull LinearLayout shareDriverLayout, @NonNull TextView doorPwdText,
      @NonNull TextView houseNameText, @NonNull TextView isDriveText,
      @NonNull TextView shareOutTipText, @NonNull TextView visitorsCountText) {
    this.rootView = rootView;
    this.civIconOut = civIconOut;
    this.dateText = dateText;
    this.qrCodeImage = qrCodeImage;
    this.doorPwdLayout = doorPwdLayout;
    this.rootScrollView = rootScrollView;
    this.reasonText = reasonText;
    this.shareDriverLayout = shareDriverLayout;
    this.doorPwdText = doorPwdText;
    this.houseNameText = houseNameText;
    this.isDriveText = isDriveText;
    this.shareOutTipText = shareOutTipText;
    this.visitorsCountText = visitorsCountText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockVisitCodeDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockVisitCodeDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below when asked,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.block_visit_code_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockVisitCodeDetailShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There are eleven lookups, from civIconOut through tvVisitorsCount1Out, and each stores its
    // id in id before the search. If, for example, reason_tv and tvIsDriveOut are both absent, the
    // error names reason_tv, because that lookup comes first.
    missingId: {
      id = R.id.civIconOut;
      QMUIRadiusImageView2 civIconOut = ViewBindings.findChildViewById(rootView, id);
      if (civIconOut == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.ivQrCodeOut;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.llDoorPwdOut;
      LinearLayout doorPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorPwdLayout == null) {
        break missingId;
      }

      // The root is cast after the first four lookups. A root that is not a NestedScrollView
      // throws ClassCastException only once civIconOut, date_tv, ivQrCodeOut and llDoorPwdOut have
      // all been found.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      id = R.id.reason_tv;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.share_driver_ll;
      LinearLayout shareDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareDriverLayout == null) {
        break missingId;
      }

      id = R.id.tvDoorPwdOut;
      TextView doorPwdText = ViewBindings.findChildViewById(rootView, id);
      if (doorPwdText == null) {
        break missingId;
      }

      id = R.id.tvHouseNameOut;
      TextView houseNameText = ViewBindings.findChildViewById(rootView, id);
      if (houseNameText == null) {
        break missingId;
      }

      id = R.id.tvIsDriveOut;
      TextView isDriveText = ViewBindings.findChildViewById(rootView, id);
      if (isDriveText == null) {
        break missingId;
      }

      id = R.id.tvShareOutTip;
      TextView shareOutTipText = ViewBindings.findChildViewById(rootView, id);
      if (shareOutTipText == null) {
        break missingId;
      }

      id = R.id.tvVisitorsCount1Out;
      // visitorsCountText is read from the id tvVisitorsCount1Out, so renaming either one means
      // changing this lookup.
      TextView visitorsCountText = ViewBindings.findChildViewById(rootView, id);
      if (visitorsCountText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several of them are
      // TextViews, so swapping two of them would still compile but would bind the wrong text.
      return new BlockVisitCodeDetailShareBinding((NestedScrollView) rootView, civIconOut, dateText,
          qrCodeImage, doorPwdLayout, rootScrollView, reasonText, shareDriverLayout, doorPwdText,
          houseNameText, isDriveText, shareOutTipText, visitorsCountText);
    }
    // This line runs only after a break, and id still holds the one failed lookup out of the
    // eleven, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
