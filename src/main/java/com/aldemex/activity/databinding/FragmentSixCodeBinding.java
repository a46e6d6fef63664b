/*
 * Binds the fragment_six_code layout, whose QMUI linear root contains a back image, a
 * countdown-style round button, two text views and an EditText. Either inflate overload creates
 * the tree and passes the root to bind. bind then finds the five children in the order backImg,
 * countBtn, infoTv, phoneEdit, titleTv. The first one not found aborts with an exception that
 * names it. Otherwise all five go to the constructor, and the instance keeps them as final fields.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class FragmentSixCodeBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final QMUIRoundButton countBtn;

  @NonNull
  public final TextView infoTv;

  /**
   * The only editable field of the layout, typed EditText.
   */
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView titleTv;

  public FragmentSixCodeBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView backImg,
      @NonNull QMUIRoundButton countBtn, @NonNull TextView infoTv, @NonNull EditText phoneEdit,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.countBtn = countBtn;
    this.infoTv = infoTv;
    this.phoneEdit = phoneEdit;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSixCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSixCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root and not parent; attaching
    // follows explicitly when asked.
    View root = inflater.inflate(R.layout.fragment_six_code, parent, false);
    // Attaching needs a non-null parent; a null one with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSixCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, which is how the error path below knows which view was
    // absent.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.countBtn;
      QMUIRoundButton countBtn = ViewBindings.findChildViewById(rootView, id);
      if (countBtn == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // Example: if backImg, countBtn and infoTv are found but phoneEdit is not, the break leaves
      // id at phoneEdit, titleTv is skipped and the message names phoneEdit.
      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs once all five children were found; a root that is not a QMUILinearLayout throws
      // ClassCastException.
      return new FragmentSixCodeBinding((QMUILinearLayout) rootView, backImg, countBtn, infoTv,
          phoneEdit, titleTv);
    }
    // Turns the failed id into a resource name so the thrown message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
