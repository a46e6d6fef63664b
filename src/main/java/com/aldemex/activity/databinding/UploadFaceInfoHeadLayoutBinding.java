/*
 * Binds the upload_face_info_head_layout layout, rooted at a ConstraintLayout, to typed references
 * for a rounded head image, several text views, an info row and a rounded status button from the
 * QMUI widget library. Callers create it through the inflate overloads or pass an existing root to
 * bind. Bind looks up the seven children in a fixed order and throws for the first one missing.
 * The instance only holds these references, and getRoot returns the ConstraintLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class UploadFaceInfoHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView identifyTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final QMUIRoundButton statusBtn;

  /**
   * Plain field assignment with no validation; bind is where each of the seven children is
   * confirmed present before this runs.
   */
  public UploadFaceInfoHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 headImg, @NonNull TextView identifyTv,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoTv, @NonNull TextView labelTv,
      @NonNull TextView nameTv, @NonNull QMUIRoundButton statusBtn) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.identifyTv = identifyTv;
    this.infoLayout = infoLayout;
    this.infoTv = infoTv;
    this.labelTv = labelTv;
    this.nameTv = nameTv;
    this.statusBtn = statusBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadFaceInfoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadFaceInfoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; only the addView below attaches, so a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.upload_face_info_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadFaceInfoHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in a return when every lookup succeeds. Code after it therefore runs
    // only after a break, with id set to the view that was missing.
    missingId: {
      id = R.id.head_img;
      // The lookup's generic return is cast to QMUIRadiusImageView2 on assignment; a view of
      // another class with this ID throws ClassCastException instead of breaking out.
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.identify_tv;
      TextView identifyTv = ViewBindings.findChildViewById(rootView, id);
      if (identifyTv == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_btn;
      QMUIRoundButton statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      // Reached only when all seven children are non-null; the root cast requires the layout's
      // root to be a ConstraintLayout.
      return new UploadFaceInfoHeadLayoutBinding((ConstraintLayout) rootView, headImg, identifyTv,
          infoLayout, infoTv, labelTv, nameTv, statusBtn);
    }
    // getResourceName turns the int ID into package:type/entry form, such as
    // "com.aldemex.activity:id/status_btn" when the status button is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a missing view propagates out of bind and either inflate overload without any
    // declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
