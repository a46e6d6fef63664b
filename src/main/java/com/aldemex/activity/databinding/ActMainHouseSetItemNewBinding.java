/*
 * Binds a house row whose RelativeLayout root holds a current-house label, the house name,
 * identifyTextView, the project name and a status image; all are plain TextViews except the image.
 * The inflate overloads create the tree and pass it to bind. bind resolves the five children in
 * order and either returns a binding with final references to them or throws a
 * NullPointerException naming the first one absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

@SuppressWarnings( "all")
public final class ActMainHouseSetItemNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView currentHouseTv;

  /**
   * 住宅名
   */
  @NonNull
  public final TextView houseNameTextView;

  @NonNull
  public final TextView identifyTextView;

  /**
   * 所在项目
   */
  @NonNull
  public final TextView projectTv;

  /**
   * 状态
   */
  @NonNull
  public final ImageView statusIv;

  public ActMainHouseSetItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentHouseTv, @NonNull TextView houseNameTextView,
      @NonNull TextView identifyTextView, @NonNull TextView projectTv,
      @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.currentHouseTv = currentHouseTv;
    this.houseNameTextView = houseNameTextView;
    this.identifyTextView = identifyTextView;
    this.projectTv = projectTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainHouseSetItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving layout parameters to whoever adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainHouseSetItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters from it
    // without adding the view. attachToParent then triggers the separate addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.act_main_house_set_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainHouseSetItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in sequence and the first null exits the block, so later views are never
    // searched. A row missing both current_house_tv and status_iv reports only current_house_tv.
    missingId: {
      id = R.id.current_house_tv;
      TextView currentHouseTv = ViewBindings.findChildViewById(rootView, id);
      if (currentHouseTv == null) {
        break missingId;
      }

      id = R.id.houseNameTextView;
      TextView houseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTextView == null) {
        break missingId;
      }

      id = R.id.identifyTextView;
      TextView identifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (identifyTextView == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectTv = ViewBindings.findChildViewById(rootView, id);
      if (projectTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated root is not a RelativeLayout.
      return new ActMainHouseSetItemNewBinding((RelativeLayout) rootView, currentHouseTv,
          houseNameTextView, identifyTextView, projectTv, statusIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
