/*
 * Binds the ID card completion layout: a title TextView and a SeparatedEditText inside a
 * RelativeLayout root. bind looks up both children by id and throws a NullPointerException naming
 * the first one missing. inflate creates the layout and delegates to bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kenny.separatededittext.SeparatedEditText;
import com.aldemex.activity.R;

public final class ActCompleteIdCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found through big_title_tv, the same id name that ActCheckStatusLayoutBinding uses for its
   * bigTitle. Lookups are scoped to each root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView bigTitle;

  /**
   * The view at edit_solid must be a SeparatedEditText or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SeparatedEditText editSolid;

  public ActCompleteIdCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView bigTitle,
      @NonNull SeparatedEditText editSolid) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.editSolid = editSolid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCompleteIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is added after inflating so bind
   * receives the layout root, not the parent.
   */
  @NonNull
  public static ActCompleteIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_complete_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCompleteIdCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.big_title_tv;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.edit_solid;
      SeparatedEditText editSolid = ViewBindings.findChildViewById(rootView, id);
      if (editSolid == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups pass.
      return new ActCompleteIdCardBinding((RelativeLayout) rootView, bigTitle, editSolid);
    }
    // id names edit_solid only when big_title_tv was found first. Otherwise it names big_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
