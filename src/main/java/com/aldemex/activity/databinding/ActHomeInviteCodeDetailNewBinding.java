/*
 * Gives typed access to the act_home_invite_code_detail_new layout, whose LinearLayout root
 * contains the text fields, images, buttons and containers of an invite code detail screen. The
 * inflate overloads create the tree and always finish through bind, which can also wrap a view
 * inflated elsewhere. bind makes nineteen child lookups in a fixed order and stops at the first id
 * it cannot find, throwing NullPointerException with that id's resource name. Only when all
 * nineteen succeed does it cast the root and build the binding. rootLayout is the same object as
 * rootView.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActHomeInviteCodeDetailNewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView detailReasonTv;

  @NonNull
  public final LinearLayout isDriveLl;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llDoorPwd;

  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final RelativeLayout rlScreenShotOut;

  @NonNull
  public final TextView tvCameTime;

  @NonNull
  public final TextView tvDoorPwd;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvInviteCodeHouseName;

  @NonNull
  public final TextView tvInviteCodeUserName;

  @NonNull
  public final TextView tvIsDrive;

  /**
   * Declared as a Button despite its prefix. The assignment in bind casts the found view to
   * Button, so a view of another type under this id fails there.
   */
  @NonNull
  public final Button tvSavePic;

  /**
   * Also a Button, handled the same way as tvSavePic.
   */
  @NonNull
  public final Button tvSharePic;

  @NonNull
  public final TextView tvVisitorName;

  @NonNull
  public final TextView tvVisitorsCount1;

  /**
   * Alias of rootView. bind fills it from the same cast, and it is the last constructor argument.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Arguments follow field order with rootLayout last. Many of them share a type, including ten
   * TextViews, so passing two in the wrong order still compiles and wires the wrong view to a
   * field.
   */
  public ActHomeInviteCodeDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull TextView detailReasonTv,
      @NonNull LinearLayout isDriveLl, @NonNull ImageView ivCover, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llDoorPwd,
      @NonNull LinearLayout llScreenshot, @NonNull RelativeLayout rlScreenShotOut,
      @NonNull TextView tvCameTime, @NonNull TextView tvDoorPwd, @NonNull TextView tvExpire,
      @NonNull TextView tvInviteCodeHouseName, @NonNull TextView tvInviteCodeUserName,
      @NonNull TextView tvIsDrive, @NonNull Button tvSavePic, @NonNull Button tvSharePic,
      @NonNull TextView tvVisitorName, @NonNull TextView tvVisitorsCount1,
      @NonNull LinearLayout rootLayout) {
    // Plain assignments with no checks. The @NonNull marks only document the contract, so a caller
    // that skips bind must supply non-null views itself.
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.detailReasonTv = detailReasonTv;
    this.isDriveLl = isDriveLl;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.llBottomBtn = llBottomBtn;
    this.llDoorPwd = llDoorPwd;
    this.llScreenshot = llScreenshot;
    this.rlScreenShotOut = rlScreenShotOut;
    this.tvCameTime = tvCameTime;
    this.tvDoorPwd = tvDoorPwd;
    this.tvExpire = tvExpire;
    this.tvInviteCodeHouseName = tvInviteCodeHouseName;
    this.tvInviteCodeUserName = tvInviteCodeUserName;
    this.tvIsDrive = tvIsDrive;
    this.tvSavePic = tvSavePic;
    this.tvSharePic = tvSharePic;
    this.tvVisitorName = tvVisitorName;
    this.tvVisitorsCount1 = tvVisitorsCount1;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the LinearLayout root, the view a caller places on screen. It is the same object as
   * rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomeInviteCodeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomeInviteCodeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. The parent only supplies layout params, and attaching is done
    // below, so the binding's root is the inflated view.
    View root = inflater.inflate(R.layout.act_home_invite_code_detail_new, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomeInviteCodeDetailNewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the block can report the one that
    // failed.
    int id;
    missingId: {
      // Ids in this layout mix snake_case and camelCase names. Lookups run in the order shown, and
      // that order decides which id is reported when several are missing.
      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.detail_reason_tv;
      TextView detailReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (detailReasonTv == null) {
        break missingId;
      }

      id = R.id.is_drive_ll;
      LinearLayout isDriveLl = ViewBindings.findChildViewById(rootView, id);
      if (isDriveLl == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llBottomBtn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.llDoorPwd;
      LinearLayout llDoorPwd = ViewBindings.findChildViewById(rootView, id);
      if (llDoorPwd == null) {
        break missingId;
      }

      id = R.id.llScreenshot;
      LinearLayout llScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (llScreenshot == null) {
        break missingId;
      }

      id = R.id.rlScreenShotOut;
      RelativeLayout rlScreenShotOut = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenShotOut == null) {
        break missingId;
      }

      id = R.id.tvCameTime;
      TextView tvCameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCameTime == null) {
        break missingId;
      }

      id = R.id.tvDoorPwd;
      TextView tvDoorPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorPwd == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeHouseName;
      TextView tvInviteCodeHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeHouseName == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeUserName;
      TextView tvInviteCodeUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeUserName == null) {
        break missingId;
      }

      id = R.id.tvIsDrive;
      TextView tvIsDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDrive == null) {
        break missingId;
      }

      // Example: if the first fifteen lookups succeed and tvSavePic is absent, id is
      // R.id.tvSavePic when the break runs, tvSharePic and later ids are never searched, and the
      // message names tvSavePic.
      id = R.id.tvSavePic;
      Button tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = R.id.tvSharePic;
      Button tvSharePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePic == null) {
        break missingId;
      }

      id = R.id.tvVisitorName;
      TextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      id = R.id.tvVisitorsCount1;
      TextView tvVisitorsCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsCount1 == null) {
        break missingId;
      }

      // This is a cast, not a search, and it runs only after all nineteen lookups succeed; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The root is passed first as rootView and again last as rootLayout, matching the
      // constructor's parameter order.
      return new ActHomeInviteCodeDetailNewBinding((LinearLayout) rootView, contentRl,
          detailReasonTv, isDriveLl, ivCover, ivQrCode, llBottomBtn, llDoorPwd, llScreenshot,
          rlScreenShotOut, tvCameTime, tvDoorPwd, tvExpire, tvInviteCodeHouseName,
          tvInviteCodeUserName, tvIsDrive, tvSavePic, tvSharePic, tvVisitorName, tvVisitorsCount1,
          rootLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
