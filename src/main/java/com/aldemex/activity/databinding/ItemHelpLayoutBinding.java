/*
 * Binds the item_help_layout tree: a ConstraintLayout root, three text views and a rounded image.
 * The layout field is the root itself rather than a looked-up child. inflate creates the tree and
 * delegates to bind. bind finds the children in a fixed order and throws on the first that is
 * missing. The constructor takes nameTv before layout, so argument order differs from the order of
 * the field declarations.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemHelpLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final QMUIRadiusImageView2 image;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Parameter order is root, contentTv, image, nameTv, layout, timeTv; swapping the two
   * ConstraintLayout or the three TextView arguments still compiles but binds the wrong views.
   */
  public ItemHelpLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView contentTv,
      @NonNull QMUIRadiusImageView2 image, @NonNull TextView nameTv,
      @NonNull ConstraintLayout layout, @NonNull TextView timeTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.image = image;
    this.layout = layout;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false; attaching is done by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves it on the missing child.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.image;
      QMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // layout is not searched for; it is the same object as root, so it has no missing-id check
      // and cannot cause a break.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Every required child was found. rootView is passed twice, as root and as layout.
      return new ItemHelpLayoutBinding((ConstraintLayout) rootView, contentTv, image, nameTv,
          layout, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the name of the id left in id, which the message reports.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
