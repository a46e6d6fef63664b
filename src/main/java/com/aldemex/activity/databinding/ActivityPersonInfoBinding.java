/*
 * Binds the activity_person_info layout: a LinearLayout root with a Button, an EditText and two
 * TextViews found by ID. inflate builds the tree and passes it to bind. bind resolves the four
 * views in order and constructs the binding only if each one is present, otherwise throwing with
 * the first missing ID's resource name.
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

public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView viewTv;

  /**
   * Plain assignment; the views are trusted to come from a root that bind has already searched.
   */
  public ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull EditText emailInput, @NonNull TextView statusTv, @NonNull TextView viewTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.emailInput = emailInput;
    this.statusTv = statusTv;
    this.viewTv = viewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // emailInput is bound as EditText; a view of another class under email_input fails with
      // ClassCastException rather than taking the missing-view path.
      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.view_tv;
      TextView viewTv = ViewBindings.findChildViewById(rootView, id);
      if (viewTv == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null views; the root must be a
      // LinearLayout for this cast to succeed.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, confirmBtn, emailInput,
          statusTv, viewTv);
    }
    // id is one of confirm_btn, email_input, status_tv or view_tv, the first whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
