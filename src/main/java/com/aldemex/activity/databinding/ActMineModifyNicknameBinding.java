/*
 * Binds the act_mine_modify_nickname layout: a LinearLayout root and one EditText, etNickName.
 * inflate creates the tree from the layout and passes it to bind. bind either returns a binding
 * holding both references, or throws a NullPointerException whose message carries the missing id's
 * resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActMineModifyNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nickNameInput;

  /**
   * Stores both references as given; bind is the only caller in this file and has already checked
   * the EditText for null.
   */
  public ActMineModifyNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nickNameInput) {
    this.rootView = rootView;
    this.nickNameInput = nickNameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_mine_modify_nickname, parent, false);
    // When attachToParent is true, parent must be a real ViewGroup; a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineModifyNicknameBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // Only etNickName is required, so a failed lookup always reports that id.
    missingId: {
      id = R.id.etNickName;
      EditText nickNameInput = ViewBindings.findChildViewById(rootView, id);
      if (nickNameInput == null) {
        break missingId;
      }

      // Assumes the inflated root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActMineModifyNicknameBinding((LinearLayout) rootView, nickNameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
