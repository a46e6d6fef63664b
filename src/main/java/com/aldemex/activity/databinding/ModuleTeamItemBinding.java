/*
 * Holds typed references to the views of the module_team_item layout: a rounded head image, a
 * label image and two text views, all under a RelativeLayout root. Callers get an instance by
 * inflating the layout through one of the inflate overloads or by passing an already inflated root
 * to bind. Both paths end in bind, which resolves each child by id and throws if any is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ModuleTeamItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView jobTv;

  @NonNull
  public final ImageView labelImg;

  @NonNull
  public final TextView nameTv;

  public ModuleTeamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 headImg, @NonNull TextView jobTv, @NonNull ImageView labelImg,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.jobTv = jobTv;
    this.labelImg = labelImg;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is left false here and done by addView below, so a true attachToParent with a null parent
    // fails on that call.
    View root = inflater.inflate(R.layout.module_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTeamItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found. For example, if head_img resolves but job_tv is absent, the
    // exception text ends with job_tv's resource name.
    missingId: {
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

      id = R.id.label_img;
      ImageView labelImg = ViewBindings.findChildViewById(rootView, id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ModuleTeamItemBinding((RelativeLayout) rootView, headImg, jobTv, labelImg, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
