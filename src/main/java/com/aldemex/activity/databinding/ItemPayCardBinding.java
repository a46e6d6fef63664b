/*
 * Gives typed access to the item_pay_card layout: a RelativeLayout root, three looked-up children,
 * and container, which is the root itself rather than a separate child. The inflate overloads
 * create the tree and call bind. bind resolves radioButton, tvPayCardNum and tvPayCardRemain by id
 * and throws on the first one absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemPayCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, since bind takes both from the root.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as CheckBox, so the child with id radioButton must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final TextView tvPayCardNum;

  @NonNull
  public final TextView tvPayCardRemain;

  public ItemPayCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull CheckBox radioButton, @NonNull TextView tvPayCardNum,
      @NonNull TextView tvPayCardRemain) {
    this.rootView = rootView;
    this.container = container;
    this.radioButton = radioButton;
    this.tvPayCardNum = tvPayCardNum;
    this.tvPayCardRemain = tvPayCardRemain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, so parent may be null
    // otherwise.
    View root = inflater.inflate(R.layout.item_pay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-child check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.radioButton;
      CheckBox radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvPayCardNum;
      TextView tvPayCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCardNum == null) {
        break missingId;
      }

      id = R.id.tvPayCardRemain;
      TextView tvPayCardRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCardRemain == null) {
        break missingId;
      }

      return new ItemPayCardBinding((RelativeLayout) rootView, container, radioButton, tvPayCardNum,
          tvPayCardRemain);
    }
    // With radioButton present but tvPayCardNum missing, the message names tvPayCardNum and later
    // ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
