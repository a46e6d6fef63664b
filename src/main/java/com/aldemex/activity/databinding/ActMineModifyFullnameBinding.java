/*
 * Exposes the act_mine_modify_fullname layout through final fields: the LinearLayout root, the
 * etFullName EditText and the tvSex TextView. Both inflate overloads build the tree and then defer
 * to bind. bind checks the two children in order and passes them to the constructor only if both
 * exist. If either is missing, bind throws a NullPointerException naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActMineModifyFullnameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText fullNameInput;

  @NonNull
  public final TextView sexText;

  /**
   * Stores the references without checks; the non-null guarantee comes from bind.
   */
  public ActMineModifyFullnameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fullNameInput, @NonNull TextView sexText) {
    this.rootView = rootView;
    this.fullNameInput = fullNameInput;
    this.sexText = sexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineModifyFullnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing the root in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineModifyFullnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false for attachToRoot gives the root parent-based layout
    // params without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.act_mine_modify_fullname, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineModifyFullnameBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // Example: if etFullName is found but tvSex is not, id was last set to R.id.tvSex before the
    // break, so the error names tvSex.
    missingId: {
      id = R.id.etFullName;
      EditText fullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInput == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActMineModifyFullnameBinding((LinearLayout) rootView, fullNameInput, sexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
