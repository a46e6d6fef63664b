/*
 * Binds the layout_bottom_add_house layout, a LinearLayout root with an ImageView AddHouseImgBtn
 * and a TextView textView. inflate creates the tree and passes it to bind, which looks up the two
 * children and returns them with the root. The addHouseLayout field is the root itself, not a
 * child, so only two ids can be reported missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutBottomAddHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView AddHouseImgBtn;

  /**
   * Same object as rootView; both names refer to the root LinearLayout.
   */
  @NonNull
  public final LinearLayout addHouseLayout;

  @NonNull
  public final TextView textView;

  public LayoutBottomAddHouseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView AddHouseImgBtn, @NonNull LinearLayout addHouseLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.AddHouseImgBtn = AddHouseImgBtn;
    this.addHouseLayout = addHouseLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomAddHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomAddHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this layout's root because attach is false. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_bottom_add_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomAddHouseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.AddHouseImgBtn;
      ImageView AddHouseImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (AddHouseImgBtn == null) {
        break missingId;
      }

      // There is no lookup and no break here: the root is reused as addHouseLayout. A
      // non-LinearLayout root throws ClassCastException at this cast before textView is searched.
      LinearLayout addHouseLayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutBottomAddHouseBinding((LinearLayout) rootView, AddHouseImgBtn,
          addHouseLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
