/*
 * Binds one house list row: a ConstraintLayout root with the house name text, a QMUI round button
 * stored as identifyTextView, the project text and a status image. Inflating always passes the
 * result through bind. bind fetches the four children in a fixed order and builds the binding from
 * them, or throws a NullPointerException naming the first one it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

@SuppressWarnings( "all")
public final class ActMainHouseSetItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 住宅名
   */
  @NonNull
  public final TextView houseNameTextView;

  @NonNull
  public final QMUIRoundButton identifyTextView;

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

  public ActMainHouseSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView houseNameTextView, @NonNull QMUIRoundButton identifyTextView,
      @NonNull TextView projectTv, @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.houseNameTextView = houseNameTextView;
    this.identifyTextView = identifyTextView;
    this.projectTv = projectTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainHouseSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainHouseSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, if requested, is done by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_main_house_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainHouseSetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still holding
    // the id that was not found. For example, a row lacking project_tv reports that name even
    // though the two earlier views were found.
    missingId: {
      id = R.id.houseNameTextView;
      TextView houseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTextView == null) {
        break missingId;
      }

      id = R.id.identifyTextView;
      QMUIRoundButton identifyTextView = ViewBindings.findChildViewById(rootView, id);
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

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than
      // with the missing-view error.
      return new ActMainHouseSetItemBinding((ConstraintLayout) rootView, houseNameTextView,
          identifyTextView, projectTv, statusIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
