/*
 * Wraps layout_five_detail, whose root is a QMUIRoundConstraintLayout, and holds an ImageView plus
 * twelve TextViews. The TextViews are textDetailTitle, textExtra1, textExtra2, four textItemN
 * views each named in a pair with a textItemNValue view, and textUnpaid. The inflate overloads
 * build the tree and pass it to bind. bind resolves all thirteen children by id before
 * constructing the binding, so every field is non-null on any instance it returns.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class LayoutFiveDetailBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textDetailTitle;

  @NonNull
  public final TextView textExtra1;

  @NonNull
  public final TextView textExtra2;

  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem1Value;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem2Value;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textItem3Value;

  @NonNull
  public final TextView textItem4;

  @NonNull
  public final TextView textItem4Value;

  @NonNull
  public final TextView textUnpaid;

  /**
   * The constructor only stores references and checks nothing; bind is the path that guarantees
   * each argument was found in the tree.
   */
  public LayoutFiveDetailBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView textDetailTitle, @NonNull TextView textExtra1,
      @NonNull TextView textExtra2, @NonNull TextView textItem1, @NonNull TextView textItem1Value,
      @NonNull TextView textItem2, @NonNull TextView textItem2Value, @NonNull TextView textItem3,
      @NonNull TextView textItem3Value, @NonNull TextView textItem4, @NonNull TextView textItem4Value,
      @NonNull TextView textUnpaid) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.textDetailTitle = textDetailTitle;
    this.textExtra1 = textExtra1;
    this.textExtra2 = textExtra2;
    this.textItem1 = textItem1;
    this.textItem1Value = textItem1Value;
    this.textItem2 = textItem2;
    this.textItem2Value = textItem2Value;
    this.textItem3 = textItem3;
    this.textItem3Value = textItem3Value;
    this.textItem4 = textItem4;
    this.textItem4Value = textItem4Value;
    this.textUnpaid = textUnpaid;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    // Returns the same root that the lookups searched, so adding it to a container shows all the
    // bound views.
    return rootView;
  }

  @NonNull
  public static LayoutFiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params be derived from it even when not attaching. addView is
    // called only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_five_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, img_close first and text_unpaid last. Because id is overwritten
    // before each lookup, a tree missing both text_extra_2 and text_unpaid reports only
    // text_extra_2, the earlier one.
    missingId: {
      id = R.id.img_close;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when none has the id.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is not present beneath rootView, and the break skips every
      // remaining lookup.
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text_detail_title;
      TextView textDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_extra_1;
      TextView textExtra1 = ViewBindings.findChildViewById(rootView, id);
      if (textExtra1 == null) {
        break missingId;
      }

      id = R.id.text_extra_2;
      TextView textExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (textExtra2 == null) {
        break missingId;
      }

      id = R.id.text_item_1;
      TextView textItem1 = ViewBindings.findChildViewById(rootView, id);
      if (textItem1 == null) {
        break missingId;
      }

      id = R.id.text_item_1_value;
      TextView textItem1Value = ViewBindings.findChildViewById(rootView, id);
      if (textItem1Value == null) {
        break missingId;
      }

      id = R.id.text_item_2;
      TextView textItem2 = ViewBindings.findChildViewById(rootView, id);
      if (textItem2 == null) {
        break missingId;
      }

      id = R.id.text_item_2_value;
      TextView textItem2Value = ViewBindings.findChildViewById(rootView, id);
      if (textItem2Value == null) {
        break missingId;
      }

      id = R.id.text_item_3;
      TextView textItem3 = ViewBindings.findChildViewById(rootView, id);
      if (textItem3 == null) {
        break missingId;
      }

      id = R.id.text_item_3_value;
      TextView textItem3Value = ViewBindings.findChildViewById(rootView, id);
      if (textItem3Value == null) {
        break missingId;
      }

      id = R.id.text_item_4;
      TextView textItem4 = ViewBindings.findChildViewById(rootView, id);
      if (textItem4 == null) {
        break missingId;
      }

      id = R.id.text_item_4_value;
      TextView textItem4Value = ViewBindings.findChildViewById(rootView, id);
      if (textItem4Value == null) {
        break missingId;
      }

      id = R.id.text_unpaid;
      TextView textUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (textUnpaid == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the layout root to be a
      // QMUIRoundConstraintLayout.
      return new LayoutFiveDetailBinding((QMUIRoundConstraintLayout) rootView, imgClose,
          textDetailTitle, textExtra1, textExtra2, textItem1, textItem1Value, textItem2,
          textItem2Value, textItem3, textItem3Value, textItem4, textItem4Value, textUnpaid);
    }
    // getResourceName expands the numeric id into its full resource name, which is appended to the
    // fixed message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
