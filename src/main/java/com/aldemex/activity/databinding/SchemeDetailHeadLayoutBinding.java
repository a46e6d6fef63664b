/*
 * Gives typed access to the views of scheme_detail_head_layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind, which looks up each required child by ID and wraps the view
 * with ID line in its own nested binding. bind returns only after every look-up has succeeded, and
 * otherwise throws.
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

import com.aldemex.activity.R;

public final class SchemeDetailHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView frameImg;

  @NonNull
  public final View grayBoldLine;

  @NonNull
  public final TextView headTv;

  @NonNull
  public final CommonLineMarginLeftOnlyBinding line;

  public SchemeDetailHeadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView frameImg, @NonNull View grayBoldLine, @NonNull TextView headTv,
      @NonNull CommonLineMarginLeftOnlyBinding line) {
    this.rootView = rootView;
    this.frameImg = frameImg;
    this.grayBoldLine = grayBoldLine;
    this.headTv = headTv;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchemeDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so inflate returns the layout's own root rather than
    // parent; bind then searches the right tree, and parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.scheme_detail_head_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeDetailHeadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_img;
      ImageView frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.gray_bold_line;
      View grayBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (grayBoldLine == null) {
        break missingId;
      }

      id = R.id.head_tv;
      TextView headTv = ViewBindings.findChildViewById(rootView, id);
      if (headTv == null) {
        break missingId;
      }

      id = R.id.line;
      // line is fetched as a plain View and checked before the nested bind, so a missing include
      // is reported by this method under R.id.line.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      CommonLineMarginLeftOnlyBinding binding_line = CommonLineMarginLeftOnlyBinding.bind(line);

      return new SchemeDetailHeadLayoutBinding((RelativeLayout) rootView, frameImg, grayBoldLine,
          headTv, binding_line);
    }
    // Reached only by a break, with id holding the first ID in look-up order that found nothing.
    // If gray_bold_line and head_tv are both absent, the message names gray_bold_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
