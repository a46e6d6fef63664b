/*
 * Binds the module_service_butler layout to typed fields: an image view, name, job and count text,
 * a satisfaction text and three numbered satisfied text views. inflate creates the tree and hands
 * its LinearLayout root to bind. bind looks each child up by id and builds the binding only when
 * all are found. Otherwise it throws a NullPointerException whose message carries the resource
 * name of the first missing view.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

/**
 * Fields are final and set once in the constructor, so a binding always refers to the views of the
 * one tree it was built from.
 */
public final class ModuleServiceButlerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView jobTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView satisfactionTv;

  @NonNull
  public final TextView satisfiedTv1;

  @NonNull
  public final TextView satisfiedTv2;

  @NonNull
  public final TextView satisfiedTv3;

  public ModuleServiceButlerBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull QMUIRadiusImageView2 headImg, @NonNull TextView jobTv, @NonNull TextView nameTv,
      @NonNull TextView satisfactionTv, @NonNull TextView satisfiedTv1,
      @NonNull TextView satisfiedTv2, @NonNull TextView satisfiedTv3) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.headImg = headImg;
    this.jobTv = jobTv;
    this.nameTv = nameTv;
    this.satisfactionTv = satisfactionTv;
    this.satisfiedTv1 = satisfiedTv1;
    this.satisfiedTv2 = satisfiedTv2;
    this.satisfiedTv3 = satisfiedTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleServiceButlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleServiceButlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the LinearLayout this binding wraps; a null parent
    // together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_service_butler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleServiceButlerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // head_img is assigned to a QMUIRadiusImageView2; findChildViewById is generic, so a view of
    // another class under that id would fail with ClassCastException on assignment rather than
    // take the missing-view path.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.job_tv;
      TextView jobTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.satisfaction_tv;
      TextView satisfactionTv = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionTv == null) {
        break missingId;
      }

      id = R.id.satisfied_tv_1;
      TextView satisfiedTv1 = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedTv1 == null) {
        break missingId;
      }

      id = R.id.satisfied_tv_2;
      TextView satisfiedTv2 = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedTv2 == null) {
        break missingId;
      }

      id = R.id.satisfied_tv_3;
      TextView satisfiedTv3 = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedTv3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the LinearLayout cast is the last step that can
      // fail.
      return new ModuleServiceButlerBinding((LinearLayout) rootView, countTv, headImg, jobTv,
          nameTv, satisfactionTv, satisfiedTv1, satisfiedTv2, satisfiedTv3);
    }
    // The message is the fixed prefix plus the name; for example, it ends in ":id/satisfied_tv_2"
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
