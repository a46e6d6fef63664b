/*
 * Inflates mall_fragment and binds its QMUIWindowInsetLayout root and an AsyncViewStub child into
 * final fields. Both inflate overloads delegate to bind, which requires that stub to be present.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.AsyncViewStub;

public final class MallFragmentBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout rootView;

  /**
   * Holds the stub exactly as found at bind time; bind neither inflates nor replaces it.
   */
  @NonNull
  public final AsyncViewStub contentStub;

  public MallFragmentBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AsyncViewStub contentStub) {
    this.rootView = rootView;
    this.contentStub = contentStub;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The separate addView keeps attachment explicit and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_stub;
      AsyncViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      // The root must be a QMUIWindowInsetLayout or this cast throws ClassCastException. A missing
      // content_stub never reaches this line; it breaks out to the NullPointerException instead.
      return new MallFragmentBinding((QMUIWindowInsetLayout) rootView, contentStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
