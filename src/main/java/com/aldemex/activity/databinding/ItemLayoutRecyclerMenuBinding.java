/*
 * Binds the item_layout_recycler_menu layout: a rounded linear root holding a single grid view.
 * inflate creates the tree and passes its root to bind. bind looks up that one child and returns
 * the binding, or throws naming the child's resource when it is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollGridView;

public final class ItemLayoutRecyclerMenuBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout root;

  @NonNull
  public final ScrollGridView recycleView;

  public ItemLayoutRecyclerMenuBinding(@NonNull QMUIRoundLinearLayout root,
      @NonNull ScrollGridView recycleView) {
    this.root = root;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutRecyclerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRecyclerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not the parent; attaching is done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_recycler_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutRecyclerMenuBinding bind(@NonNull View rootView) {
    int id;
    // With one required child the labeled block has a single exit, which leaves id set to
    // R.id.recycle_view.
    missingId: {
      id = R.id.recycle_view;
      ScrollGridView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root must be a QMUIRoundLinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemLayoutRecyclerMenuBinding((QMUIRoundLinearLayout) rootView, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports the resource name that getResourceName returns for the grid's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
