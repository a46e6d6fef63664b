/*
 * Binds the block_express_normal_head layout, whose LinearLayout root holds an address container
 * and three text views. bind treats the root itself as llTopView. BlockExpressNormalBinding finds
 * its included header by that same id and passes the view here, so the view passed in must be a
 * LinearLayout. Lookups run in field order and stop at the first missing child.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockExpressNormalHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PercentRelativeLayout plAddress;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final TextView tvExpressAddress;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvQuestion;

  public BlockExpressNormalHeadBinding(@NonNull LinearLayout rootView,
      @NonNull PercentRelativeLayout plAddress, @NonNull LinearLayout llTopView,
      @NonNull TextView tvExpressAddress, @NonNull TextView tvHouseName,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.plAddress = plAddress;
    this.llTopView = llTopView;
    this.tvExpressAddress = tvExpressAddress;
    this.tvHouseName = tvHouseName;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockExpressNormalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockExpressNormalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root. Attaching, if requested, is done by
    // addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.block_express_normal_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockExpressNormalHeadBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // plAddress is checked first, so if it is missing along with any text view, plAddress is
      // reported.
      id = R.id.plAddress;
      PercentRelativeLayout plAddress = ViewBindings.findChildViewById(rootView, id);
      if (plAddress == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, so a later failure still reports the
      // right child. It fails only through the cast, when the root is not a LinearLayout.
      LinearLayout llTopView = (LinearLayout) rootView;

      id = R.id.tvExpressAddress;
      TextView tvExpressAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressAddress == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      // For example, if only tvQuestion is absent, the three earlier steps succeed and the error
      // names tvQuestion.
      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // rootView and llTopView receive the same LinearLayout, cast twice from one root.
      return new BlockExpressNormalHeadBinding((LinearLayout) rootView, plAddress, llTopView,
          tvExpressAddress, tvHouseName, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
