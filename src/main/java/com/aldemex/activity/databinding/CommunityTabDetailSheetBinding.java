/*
 * Binds an inflated community_tab_detail_sheet, a NestedScrollView, to six typed child views: a
 * round button, a close image, an inner linear layout, an image RecyclerView and two text views.
 * inflate reads the layout and passes its top view to bind. bind finds each child by id in
 * declaration order and builds the binding only when every one is present, throwing with the first
 * missing id otherwise.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class CommunityTabDetailSheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final QMUIRoundButton bar;

  @NonNull
  public final ImageView close;

  /**
   * getRoot returns the NestedScrollView held in rootView; this field is instead the child found
   * by the root id inside it.
   */
  @NonNull
  public final QMUILinearLayout root;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final TextView textTitle;

  public CommunityTabDetailSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIRoundButton bar, @NonNull ImageView close, @NonNull QMUILinearLayout root,
      @NonNull RecyclerView rvImages, @NonNull TextView textSub, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.close = close;
    this.root = root;
    this.rvImages = rvImages;
    this.textSub = textSub;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTabDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTabDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the sheet's own view, which is added to parent afterwards
    // only when requested. A null parent is therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.community_tab_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTabDetailSheetBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block, where id still names the missing view;
    // views after it are not searched.
    missingId: {
      id = R.id.bar;
      QMUIRoundButton bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.root;
      QMUILinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.text_sub;
      TextView textSub = ViewBindings.findChildViewById(rootView, id);
      if (textSub == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the top view to be a NestedScrollView.
      return new CommunityTabDetailSheetBinding((NestedScrollView) rootView, bar, close, root,
          rvImages, textSub, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
