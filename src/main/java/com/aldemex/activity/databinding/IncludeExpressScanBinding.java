/*
 * Binds the include_express_scan layout: a ConstraintLayout root with one QMUIRoundButton child.
 * inflate builds the tree and passes it to bind. bind finds the button by id and returns the
 * binding, or throws a NullPointerException naming the id when the button is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class IncludeExpressScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnScan;

  public IncludeExpressScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnScan) {
    this.rootView = rootView;
    this.btnScan = btnScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExpressScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExpressScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so setting
    // attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_express_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExpressScanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // The button is found before the root is cast. A missing btn_scan is therefore reported first,
    // and a root that is not a ConstraintLayout throws ClassCastException only after the button is
    // found.
    missingId: {
      id = R.id.btn_scan;
      QMUIRoundButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      return new IncludeExpressScanBinding((ConstraintLayout) rootView, btnScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
