/*
 * Binds an inflated home_component_area1 tree, holding the ConstraintLayout root plus eleven child
 * views found by id. These are two images, five text views, two QMUIRoundButton tags, a
 * QMUIRoundLinearLayout and a QMUIRoundConstraintLayout. The inflate overloads feed bind, which
 * looks every child up and throws if any is absent, so a built instance has no null field. getRoot
 * returns the plain root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

/**
 * A view binding object for instances of the <code>home_component_area1</code> layout file.
 */
public final class HomeComponentArea1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Found as a child by id, so it is a separate view from rootView.
   */
  @NonNull
  public final QMUIRoundLinearLayout messageLayout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final QMUIRoundButton tagBtn;

  @NonNull
  public final TextView youlinContentTv;

  /**
   * Also a child here, distinct from rootView; in the area3 binding the same field name refers to
   * the root itself.
   */
  @NonNull
  public final QMUIRoundConstraintLayout youlinLayout;

  @NonNull
  public final TextView youlinNameTv;

  @NonNull
  public final QMUIRoundButton youlinTagBtn;

  /**
   * After rootView, arguments follow the alphabetical order of the fields, and every one must be
   * non-null.
   */
  public HomeComponentArea1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull QMUIRoundLinearLayout messageLayout, @NonNull TextView moreTv,
      @NonNull TextView nameTv, @NonNull QMUIRoundButton tagBtn,
      @NonNull TextView youlinContentTv, @NonNull QMUIRoundConstraintLayout youlinLayout,
      @NonNull TextView youlinNameTv, @NonNull QMUIRoundButton youlinTagBtn) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.img1 = img1;
    this.img2 = img2;
    this.messageLayout = messageLayout;
    this.moreTv = moreTv;
    this.nameTv = nameTv;
    this.tagBtn = tagBtn;
    this.youlinContentTv = youlinContentTv;
    this.youlinLayout = youlinLayout;
    this.youlinNameTv = youlinNameTv;
    this.youlinTagBtn = youlinTagBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentArea1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentArea1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is handled after inflation,
    // and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_component_area1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentArea1Binding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups stores its id before searching, so the break leaves id set to the
    // first one missing. With content_tv present but img2 absent, for example, the message reports
    // img2.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.message_layout;
      // The found view is assigned straight to the declared widget type. If the view with this id
      // is of another class, a ClassCastException is raised rather than the missing-view error.
      QMUIRoundLinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tag_btn;
      QMUIRoundButton tagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagBtn == null) {
        break missingId;
      }

      id = R.id.youlin_content_tv;
      TextView youlinContentTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinContentTv == null) {
        break missingId;
      }

      id = R.id.youlin_layout;
      QMUIRoundConstraintLayout youlinLayout = ViewBindings.findChildViewById(rootView, id);
      if (youlinLayout == null) {
        break missingId;
      }

      id = R.id.youlin_name_tv;
      TextView youlinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinNameTv == null) {
        break missingId;
      }

      id = R.id.youlin_tag_btn;
      QMUIRoundButton youlinTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (youlinTagBtn == null) {
        break missingId;
      }

      // The root cast is done only after every child is found.
      return new HomeComponentArea1Binding((ConstraintLayout) rootView, contentTv, img1, img2,
          messageLayout, moreTv, nameTv, tagBtn, youlinContentTv, youlinLayout, youlinNameTv,
          youlinTagBtn);
    }
    // Reached only by a break, never by falling through, since the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
