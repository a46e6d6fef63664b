/*
 * Gives typed access to the fragment_keeper_evaluate layout under a PercentRelativeLayout root: a
 * close image, two RoundedImageViews, an info LinearLayout, and name, percent, value and three
 * satisfied TextViews. Both inflate overloads end in bind, which checks all ten children in field
 * order and throws NullPointerException naming the first one not found. The fields are final, so
 * the binding keeps the views found at bind time.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class FragmentKeeperEvaluateBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RoundedImageView headImg;

  /**
   * Bound from R.id.img, not an ID named image, so a search of the layout for this field must use
   * img.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final TextView satisfiedTv1;

  @NonNull
  public final TextView satisfiedTv2;

  @NonNull
  public final TextView satisfiedTv3;

  @NonNull
  public final TextView valueTv;

  public FragmentKeeperEvaluateBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView closeImg, @NonNull RoundedImageView headImg,
      @NonNull RoundedImageView image, @NonNull LinearLayout infoLayout, @NonNull TextView nameTv,
      @NonNull TextView percentTv, @NonNull TextView satisfiedTv1,
      @NonNull TextView satisfiedTv2, @NonNull TextView satisfiedTv3,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.headImg = headImg;
    this.image = image;
    this.infoLayout = infoLayout;
    this.nameTv = nameTv;
    this.percentTv = percentTv;
    this.satisfiedTv1 = satisfiedTv1;
    this.satisfiedTv2 = satisfiedTv2;
    this.satisfiedTv3 = satisfiedTv3;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeeperEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeeperEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the view that bind receives; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.fragment_keeper_evaluate, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeeperEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first null lookup, so only one missing view is ever reported even
    // if several are absent.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.head_img;
      RoundedImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      // The ID differs from the field name; if img is missing, the error names img rather than
      // image.
      id = R.id.img;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      // The three satisfied views are looked up in numeric order, so with both 2 and 3 absent the
      // error names satisfied_tv_2.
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

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Requires the layout root to be a PercentRelativeLayout; any other type throws
      // ClassCastException at this cast.
      return new FragmentKeeperEvaluateBinding((PercentRelativeLayout) rootView, closeImg, headImg,
          image, infoLayout, nameTv, percentTv, satisfiedTv1, satisfiedTv2, satisfiedTv3, valueTv);
    }
    // id holds the ID of the failed lookup, which getResourceName turns into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
