/*
 * Binds the activity_fwj_task_create layout, whose FrameLayout root holds a scrollable form. The
 * form has name and phone EditTexts, a LimitEditText, several TextViews and RelativeLayouts, and a
 * BGASortableNinePhotoLayout photo grid. The inflate overloads build the tree and delegate to
 * bind. bind resolves fifteen children one after another in a fixed order and aborts at the first
 * missing id, reporting that id by name. The root is cast only after every child is found, and the
 * constructor then stores all sixteen views as final fields.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LimitEditText;

public final class ActivityFwjTaskCreateBinding implements ViewBinding {
  /**
   * The FrameLayout root, distinct from every looked-up child, including the NestedScrollView.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout childContentLayout;

  @NonNull
  public final LimitEditText contentEdit;

  @NonNull
  public final TextView engineerInfoText;

  @NonNull
  public final RelativeLayout engineerLayout;

  @NonNull
  public final TextView engineerText;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView nameInfoText;

  /**
   * Looked up as a descendant by id, not taken from the root, so it must carry nested_scrollView
   * in the layout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView partInfoText;

  @NonNull
  public final RelativeLayout partLayout;

  @NonNull
  public final TextView partText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView phoneInfoText;

  /**
   * Bound from the id snpl_moment_add_photos, whose name differs from this field's.
   */
  @NonNull
  public final BGASortableNinePhotoLayout photosLayout;

  /**
   * Parameters must arrive in the order bind passes them. Several share a type, such as the
   * TextViews and EditTexts, so a swap would still compile but bind the wrong views.
   */
  public ActivityFwjTaskCreateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout childContentLayout, @NonNull LimitEditText contentEdit,
      @NonNull TextView engineerInfoText, @NonNull RelativeLayout engineerLayout,
      @NonNull TextView engineerText, @NonNull TextView explainText, @NonNull EditText nameEdit,
      @NonNull TextView nameInfoText, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView partInfoText, @NonNull RelativeLayout partLayout,
      @NonNull TextView partText, @NonNull EditText phoneEdit, @NonNull TextView phoneInfoText,
      @NonNull BGASortableNinePhotoLayout photosLayout) {
    this.rootView = rootView;
    this.childContentLayout = childContentLayout;
    this.contentEdit = contentEdit;
    this.engineerInfoText = engineerInfoText;
    this.engineerLayout = engineerLayout;
    this.engineerText = engineerText;
    this.explainText = explainText;
    this.nameEdit = nameEdit;
    this.nameInfoText = nameInfoText;
    this.nestedScrollView = nestedScrollView;
    this.partInfoText = partInfoText;
    this.partLayout = partLayout;
    this.partText = partText;
    this.phoneEdit = phoneEdit;
    this.phoneInfoText = phoneInfoText;
    this.photosLayout = photosLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFwjTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFwjTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always gets this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_fwj_task_create, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFwjTaskCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and a missing id skips all later ones. For example, if
      // both part_tv and phone_edit are missing, the message names part_tv, because it is checked
      // first.
      id = R.id.child_content_layout;
      LinearLayout childContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (childContentLayout == null) {
        break missingId;
      }

      // The lookup's generic result is cast on assignment, so a view of another type under
      // content_let throws ClassCastException here, not a NullPointerException.
      id = R.id.content_let;
      LimitEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.engineer_info_tv;
      TextView engineerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (engineerInfoText == null) {
        break missingId;
      }

      id = R.id.engineer_layout;
      RelativeLayout engineerLayout = ViewBindings.findChildViewById(rootView, id);
      if (engineerLayout == null) {
        break missingId;
      }

      id = R.id.engineer_tv;
      TextView engineerText = ViewBindings.findChildViewById(rootView, id);
      if (engineerText == null) {
        break missingId;
      }

      id = R.id.explain_tv;
      TextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.name_edit;
      // Each EditText lookup follows the same rule: a present view of the wrong class fails on
      // this assignment.
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.name_info_tv;
      TextView nameInfoText = ViewBindings.findChildViewById(rootView, id);
      if (nameInfoText == null) {
        break missingId;
      }

      // The id's spelling, with a capital V, must match the layout exactly, or this lookup returns
      // null and bind throws.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.part_info_tv;
      TextView partInfoText = ViewBindings.findChildViewById(rootView, id);
      if (partInfoText == null) {
        break missingId;
      }

      id = R.id.part_layout;
      RelativeLayout partLayout = ViewBindings.findChildViewById(rootView, id);
      if (partLayout == null) {
        break missingId;
      }

      id = R.id.part_tv;
      TextView partText = ViewBindings.findChildViewById(rootView, id);
      if (partText == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_info_tv;
      TextView phoneInfoText = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoText == null) {
        break missingId;
      }

      id = R.id.snpl_moment_add_photos;
      // Last of the fifteen lookups, so it runs only after the fourteen ids before it were all
      // found.
      BGASortableNinePhotoLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child resolves, so a root of another type
      // surfaces as a ClassCastException at this point.
      return new ActivityFwjTaskCreateBinding((FrameLayout) rootView, childContentLayout, contentEdit,
          engineerInfoText, engineerLayout, engineerText, explainText, nameEdit, nameInfoText,
          nestedScrollView, partInfoText, partLayout, partText, phoneEdit, phoneInfoText,
          photosLayout);
    }
    // The id holds the lookup that broke out, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
