/*
 * Gives typed handles to the three children of the fragment_common_code layout under its
 * QMUILinearLayout root: a QMUIRoundButton, an info text and a phone EditText. inflate builds the
 * views from the layout resource and calls bind, and bind can also wrap a root that already
 * exists. bind finds the children in a fixed order and throws at the first one that is missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class FragmentCommonCodeBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton countButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final EditText phoneEdit;

  public FragmentCommonCodeBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton countButton, @NonNull TextView infoText,
      @NonNull EditText phoneEdit) {
    this.rootView = rootView;
    this.countButton = countButton;
    this.infoText = infoText;
    this.phoneEdit = phoneEdit;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false. Manual attaching then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_common_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw below can name the child that failed. Example: if
    // phoneEdit is missing, countBtn and infoTv are found, id is R.id.phoneEdit, and the break
    // exits here.
    missingId: {
      id = R.id.countBtn;
      QMUIRoundButton countButton = ViewBindings.findChildViewById(rootView, id);
      if (countButton == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      // Reached only with all three views non-null. The cast requires the root to be a
      // QMUILinearLayout.
      return new FragmentCommonCodeBinding((QMUILinearLayout) rootView, countButton, infoText,
          phoneEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
