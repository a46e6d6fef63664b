/*
 * Wraps the fragment_six_phone layout in a typed holder of a QMUILinearLayout root and eight child
 * views, among them an EditText, a QMUIRoundButton and a SecretCheckBoxView. inflate builds the
 * tree and passes its root to bind. bind looks up the children by id in a fixed order and builds
 * the holder only when all of them exist; otherwise it throws, naming the first one absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;

public final class FragmentSixPhoneBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final SecretCheckBoxView secretView;

  @NonNull
  public final TextView titleTv;

  /**
   * Assigns the given views unchanged and checks nothing; bind is the path that finds them all
   * under one root.
   */
  public FragmentSixPhoneBinding(@NonNull QMUILinearLayout rootView,
      @NonNull LinearLayout areaLayout, @NonNull TextView areaTv, @NonNull ImageView backImg,
      @NonNull QMUIRoundButton btnNext, @NonNull TextView infoTv, @NonNull EditText phoneEdit,
      @NonNull SecretCheckBoxView secretView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.areaTv = areaTv;
    this.backImg = backImg;
    this.btnNext = btnNext;
    this.infoTv = infoTv;
    this.phoneEdit = phoneEdit;
    this.secretView = secretView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSixPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSixPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root. Attaching happens below only
    // when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_six_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSixPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. Lookups run in field order,
    // so if both backImg and titleTv were absent, the block is left at backImg and only that id is
    // reported.
    missingId: {
      id = R.id.areaLayout;
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.secret_view;
      SecretCheckBoxView secretView = ViewBindings.findChildViewById(rootView, id);
      if (secretView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUILinearLayout; any other root type throws
      // ClassCastException, but only after all eight children were found.
      return new FragmentSixPhoneBinding((QMUILinearLayout) rootView, areaLayout, areaTv, backImg,
          btnNext, infoTv, phoneEdit, secretView, titleTv);
    }
    // getResourceName gives the full package:id/entry name, for example ending in phoneEdit when
    // the input is missing, and it is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
