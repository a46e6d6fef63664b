/*
 * Binds the act_invitation_from_keeper layout, exposing a RelativeLayout root with four TextViews
 * and three LinearLayouts. Both inflate overloads funnel into bind, which can also be called on a
 * root inflated elsewhere. bind resolves seven children in a fixed order and stops at the first
 * missing one with an exception. So an instance either has every field set or is never created.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActInvitationFromKeeperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView acceptInvitationTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView houseNameTv;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSetMainHouse;

  @NonNull
  public final LinearLayout llWholeBottom;

  @NonNull
  public final TextView phoneTv;

  /**
   * Only copies the seven references into final fields. bind is the caller that ensures none of
   * them is null.
   */
  public ActInvitationFromKeeperBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptInvitationTv, @NonNull TextView contentTv,
      @NonNull TextView houseNameTv, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSetMainHouse, @NonNull LinearLayout llWholeBottom,
      @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.acceptInvitationTv = acceptInvitationTv;
    this.contentTv = contentTv;
    this.houseNameTv = houseNameTv;
    this.llBottom = llBottom;
    this.llSetMainHouse = llSetMainHouse;
    this.llWholeBottom = llWholeBottom;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInvitationFromKeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvitationFromKeeperBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and the root is added
    // afterwards by addView when requested. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.act_invitation_from_keeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvitationFromKeeperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order of checks: accept_invitation_tv, content_tv, house_name_tv, llBottom, llSetMainHouse,
    // llWholeBottom, phone_tv. For example, if llSetMainHouse is absent, the first four lookups
    // pass and id holds R.id.llSetMainHouse when the block is left. llWholeBottom and phone_tv are
    // then not searched.
    missingId: {
      id = R.id.accept_invitation_tv;
      TextView acceptInvitationTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.house_name_tv;
      TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTv == null) {
        break missingId;
      }

      id = R.id.llBottom;
      // The three LinearLayout lookups rely on the views under these ids being LinearLayouts. Any
      // other class fails with ClassCastException on assignment.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llSetMainHouse;
      LinearLayout llSetMainHouse = ViewBindings.findChildViewById(rootView, id);
      if (llSetMainHouse == null) {
        break missingId;
      }

      id = R.id.llWholeBottom;
      LinearLayout llWholeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llWholeBottom == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // Construction happens only after all seven views are found. The cast needs the root to be a
      // RelativeLayout.
      return new ActInvitationFromKeeperBinding((RelativeLayout) rootView, acceptInvitationTv, contentTv,
          houseNameTv, llBottom, llSetMainHouse, llWholeBottom, phoneTv);
    }
    // The missing id is reported by its resource name, which makes the layout entry easy to
    // locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
