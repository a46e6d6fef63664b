/*
 * Binds the view_stub_shopping_mall layout: inflate builds the tree from the resource and passes
 * its root to bind, which finds six children by id in a fixed order and throws on the first that
 * is missing. The root, a QMUIConstraintLayout, is stored as rootView. The child found under
 * search_bar is stored separately, in a field named root that is not the root view.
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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.aldemex.activity.R;

public final class ViewStubShoppingMallBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIWindowInsetLayout container;

  @NonNull
  public final ImageView mallCar;

  @NonNull
  public final ImageView microphone;

  /**
   * Holds the search_bar child, not the layout root; getRoot returns rootView instead.
   */
  @NonNull
  public final QMUIConstraintLayout root;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tipsText;

  public ViewStubShoppingMallBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIWindowInsetLayout container, @NonNull ImageView mallCar,
      @NonNull ImageView microphone, @NonNull QMUIConstraintLayout root,
      @NonNull ImageView searchIcon, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.container = container;
    this.mallCar = mallCar;
    this.microphone = microphone;
    this.root = root;
    this.searchIcon = searchIcon;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubShoppingMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back for bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_stub_shopping_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubShoppingMallBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on break it still names the missing child used in the
    // error message.
    missingId: {
      id = R.id.container;
      QMUIWindowInsetLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mall_car;
      ImageView mallCar = ViewBindings.findChildViewById(rootView, id);
      if (mallCar == null) {
        break missingId;
      }

      id = R.id.microphone_iv;
      ImageView microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Stored in the field root; mixing it up with rootView would act on the search bar instead
      // of the whole layout.
      QMUIConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root cast to QMUIConstraintLayout runs only after all six children are found.
      return new ViewStubShoppingMallBinding((QMUIConstraintLayout) rootView, container, mallCar,
          microphone, root, searchIcon, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
