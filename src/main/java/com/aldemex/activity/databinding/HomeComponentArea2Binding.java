/*
 * Binds an inflated home_component_area2 tree whose root is itself a QMUIRoundLinearLayout
 * carrying name, content and more texts plus a tag button. bind resolves the four children by id,
 * throws on the first one absent, and reuses the root as the layout field. getRoot returns that
 * round layout type, so callers need no cast.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

/**
 * A view binding object for instances of the <code>home_component_area2</code> layout file.
 */
public final class HomeComponentArea2Binding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final QMUIRoundLinearLayout layout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final QMUIRoundButton tagBtn;

  public HomeComponentArea2Binding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView contentTv, @NonNull QMUIRoundLinearLayout layout,
      @NonNull TextView moreTv, @NonNull TextView nameTv, @NonNull QMUIRoundButton tagBtn) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.layout = layout;
    this.moreTv = moreTv;
    this.nameTv = nameTv;
    this.tagBtn = tagBtn;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentArea2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentArea2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. When attachToParent is true the view is
    // added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_component_area2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentArea2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type is reported only after
      // content_tv is found, and before more_tv is checked.
      QMUIRoundLinearLayout layout = (QMUIRoundLinearLayout) rootView;

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tag_btn;
      QMUIRoundButton tagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagBtn == null) {
        break missingId;
      }

      // rootView is cast again to the same type, so both constructor slots end up holding one
      // instance.
      return new HomeComponentArea2Binding((QMUIRoundLinearLayout) rootView, contentTv, layout,
          moreTv, nameTv, tagBtn);
    }
    // id still holds the last id tried, which is the one that returned null, e.g. tag_btn when
    // only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
