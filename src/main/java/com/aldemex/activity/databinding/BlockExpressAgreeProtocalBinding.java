/*
 * Binds the block_express_agree_protocal layout, a button and a text view under a RelativeLayout
 * root. inflate creates the tree and bind resolves btnOpenExpress, then tvExpressProtocal. bind
 * returns the binding, or throws a NullPointerException whose message carries the resource name of
 * the first child not found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockExpressAgreeProtocalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenExpress;

  @NonNull
  public final TextView tvExpressProtocal;

  public BlockExpressAgreeProtocalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOpenExpress, @NonNull TextView tvExpressProtocal) {
    this.rootView = rootView;
    this.btnOpenExpress = btnOpenExpress;
    this.tvExpressProtocal = tvExpressProtocal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockExpressAgreeProtocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The returned root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockExpressAgreeProtocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root even when a parent is given. The parent then only
    // supplies layout params, and attachToParent true without a parent fails at addView.
    View root = inflater.inflate(R.layout.block_express_agree_protocal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockExpressAgreeProtocalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The button is looked up before the text view, so with both absent the message names
      // btnOpenExpress.
      id = R.id.btnOpenExpress;
      Button btnOpenExpress = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenExpress == null) {
        break missingId;
      }

      id = R.id.tvExpressProtocal;
      TextView tvExpressProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressProtocal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new BlockExpressAgreeProtocalBinding((RelativeLayout) rootView, btnOpenExpress,
          tvExpressProtocal);
    }
    // Because id is updated before each lookup, the name here is always that of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
