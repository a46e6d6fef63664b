/*
 * Binds the npc popup layout, a ConstraintLayout root holding an ImageView, npcPopupClose, and a
 * TextView, npcPopupContent. inflate builds R.layout.npc_popup_layout and hands the root to bind.
 * bind looks up both children in order and throws, naming the first missing one, so a returned
 * binding always has both.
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

import com.aldemex.activity.R;

public final class NpcPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView npcPopupClose;

  @NonNull
  public final TextView npcPopupContent;

  public NpcPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView npcPopupClose, @NonNull TextView npcPopupContent) {
    this.rootView = rootView;
    this.npcPopupClose = npcPopupClose;
    this.npcPopupContent = npcPopupContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpcPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpcPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.npc_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpcPopupLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If npc_popup_close is missing, npc_popup_content is never looked up, and the message names
    // npc_popup_close.
    missingId: {
      id = R.id.npc_popup_close;
      ImageView npcPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (npcPopupClose == null) {
        break missingId;
      }

      id = R.id.npc_popup_content;
      TextView npcPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (npcPopupContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new NpcPopupLayoutBinding((ConstraintLayout) rootView, npcPopupClose, npcPopupContent);
    }
    // Turns the numeric id of the missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
