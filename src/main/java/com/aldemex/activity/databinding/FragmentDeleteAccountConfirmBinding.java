/*
 * Binds the fragment_delete_account_confirm layout, requiring a QMUIRoundButton, a RecyclerView
 * and a SecretCheckBoxView beneath a LinearLayout root. inflate builds the view tree and passes
 * its root to bind. bind resolves the three views in order and fails with a NullPointerException
 * naming the first absent id. The resulting object only holds the references and does no further
 * work.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;

public final class FragmentDeleteAccountConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SecretCheckBoxView secretView;

  public FragmentDeleteAccountConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton nextButton, @NonNull RecyclerView recyclerView,
      @NonNull SecretCheckBoxView secretView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.secretView = secretView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params without attaching, so the inflated root itself comes
    // back. It is added manually only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the exception reports exactly the view that was
      // absent; here btn_next fills nextButton.
      id = R.id.btn_next;
      QMUIRoundButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secret_view;
      SecretCheckBoxView secretView = ViewBindings.findChildViewById(rootView, id);
      if (secretView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires a LinearLayout.
      return new FragmentDeleteAccountConfirmBinding((LinearLayout) rootView, nextButton,
          recyclerView, secretView);
    }
    // getResourceName yields the id's resource name, which is clearer in the message than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
