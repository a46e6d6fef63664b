/*
 * Binds the authority dialog layout, whose root is a QMUIConstraintLayout holding a round button,
 * an icon, a text view and a RecyclerView. Both inflate overloads route through bind. Bind finds
 * each child by ID and either returns a binding with all four set or throws a NullPointerException
 * naming the first missing ID. The RecyclerView is only referenced here, and its adapter and items
 * are left to the caller.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class DialogAuthorityBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final RecyclerView permissionList;

  public DialogAuthorityBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull ImageView imageIcon, @NonNull TextView nextTv,
      @NonNull RecyclerView permissionList) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageIcon = imageIcon;
    this.nextTv = nextTv;
    this.permissionList = permissionList;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixes the view tree, so any ID added or renamed there must match the
    // lookups in bind or binding fails at runtime.
    View root = inflater.inflate(R.layout.dialog_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Lookup order is btn_next, image_icon, next_tv, permission_list. If image_icon and next_tv
    // are both absent, the block breaks at image_icon and that name is reported.
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.permission_list;
      RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root itself is cast without a check
      // and must be a QMUIConstraintLayout.
      return new DialogAuthorityBinding((QMUIConstraintLayout) rootView, btnNext, imageIcon, nextTv,
          permissionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
