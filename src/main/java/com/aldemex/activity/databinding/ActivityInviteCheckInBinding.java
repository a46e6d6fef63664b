/*
 * Binds the activity_invite_check_in layout, a LinearLayout root holding a RegionEditText, a
 * LinearLayout, a RadioGroup, two RadioButtons and a TextView. inflate builds the tree from the
 * layout, adds it to a parent on request, and calls bind. bind looks up all six children by ID
 * under the root and builds the holder from them. Lookups run in a fixed order, so the first
 * absent child is the one reported.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RegionEditText;

public final class ActivityInviteCheckInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RegionEditText areaEt;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final RadioButton rbRelatives;

  @NonNull
  public final RadioButton rbRenter;

  @NonNull
  public final RadioGroup rgUserRole;

  @NonNull
  public final TextView tvTestGo;

  public ActivityInviteCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull RegionEditText areaEt, @NonNull LinearLayout llRole,
      @NonNull RadioButton rbRelatives, @NonNull RadioButton rbRenter,
      @NonNull RadioGroup rgUserRole, @NonNull TextView tvTestGo) {
    this.rootView = rootView;
    this.areaEt = areaEt;
    this.llRole = llRole;
    this.rbRelatives = rbRelatives;
    this.rbRenter = rbRenter;
    this.rgUserRole = rgUserRole;
    this.tvTestGo = tvTestGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the caller asked, so the inflater returns the layout's own
    // root for bind.
    View root = inflater.inflate(R.layout.activity_invite_check_in, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCheckInBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out to report its ID.
    int id;
    // A break leaves id naming the failed lookup; for example, if rbRenter is absent, id is
    // R.id.rbRenter while areaEt, llRole and rbRelatives were already found.
    missingId: {
      id = R.id.areaEt;
      RegionEditText areaEt = ViewBindings.findChildViewById(rootView, id);
      if (areaEt == null) {
        break missingId;
      }

      id = R.id.llRole;
      LinearLayout llRole = ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.rbRelatives;
      RadioButton rbRelatives = ViewBindings.findChildViewById(rootView, id);
      if (rbRelatives == null) {
        break missingId;
      }

      id = R.id.rbRenter;
      RadioButton rbRenter = ViewBindings.findChildViewById(rootView, id);
      if (rbRenter == null) {
        break missingId;
      }

      id = R.id.rgUserRole;
      RadioGroup rgUserRole = ViewBindings.findChildViewById(rootView, id);
      if (rgUserRole == null) {
        break missingId;
      }

      id = R.id.tvTestGo;
      TextView tvTestGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestGo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another type throws ClassCastException at this cast.
      return new ActivityInviteCheckInBinding((LinearLayout) rootView, areaEt, llRole, rbRelatives,
          rbRenter, rgUserRole, tvTestGo);
    }
    // The resource name, e.g. "<package>:id/rgUserRole", is appended to the message so the failing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
