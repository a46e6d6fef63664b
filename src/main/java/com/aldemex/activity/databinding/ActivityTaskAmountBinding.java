/*
 * Binds the activity_task_amount layout, whose root is a LinearLayout, to typed fields for five
 * children: two Buttons, an EditText and two TextViews. inflate creates the tree and calls bind.
 * bind resolves the children in declaration order and builds the binding only if all five are
 * found. A missing child produces a NullPointerException carrying that child's resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityTaskAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final EditText countEdit;

  /**
   * Bound as a TextView, so a layout that places a non-TextView under head_img would fail at the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView headImg;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final Button payBtn;

  public ActivityTaskAmountBinding(@NonNull LinearLayout rootView,
      @NonNull Button commentButton, @NonNull EditText countEdit, @NonNull TextView headImg,
      @NonNull TextView infoTv, @NonNull Button payBtn) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.countEdit = countEdit;
    this.headImg = headImg;
    this.infoTv = infoTv;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually below rather than by the inflater, so bind always sees the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskAmountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches only under this rootView. IDs reused in other layouts, such as pay_btn,
    // therefore never pick up views from elsewhere.
    missingId: {
      id = R.id.commentButton;
      Button commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.count_edit;
      EditText countEdit = ViewBindings.findChildViewById(rootView, id);
      if (countEdit == null) {
        break missingId;
      }

      id = R.id.head_img;
      TextView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all five IDs resolved.
      id = R.id.pay_btn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      return new ActivityTaskAmountBinding((LinearLayout) rootView, commentButton, countEdit,
          headImg, infoTv, payBtn);
    }
    // Runs only after a break. id then holds the failed lookup's ID, e.g. count_edit if
    // commentButton was found but count_edit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
