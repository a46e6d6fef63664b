/*
 * Holds typed references to the views of the block_houses_bottom layout, so callers can reach the
 * pass-house, rent and sell controls without their own id lookups. A caller either uses inflate,
 * which builds the layout and hands its root to bind, or calls bind on a tree that is already
 * inflated. bind resolves every field once, before the object exists, and the final fields never
 * change afterward. getRoot returns the outer LinearLayout, which the layout must have as its
 * root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockHousesBottomBinding implements ViewBinding {
  /**
   * Not found by id: bind gets this by casting the view it was given, so the layout's root element
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton passHouseImageButton;

  @NonNull
  public final LinearLayout passHouseLayout;

  @NonNull
  public final RelativeLayout passHouseRelativeLayout;

  @NonNull
  public final ImageButton rentImageButton;

  @NonNull
  public final LinearLayout rentLayout;

  @NonNull
  public final RelativeLayout rentRelativeLayout;

  @NonNull
  public final RelativeLayout bottomViewLayout;

  @NonNull
  public final ImageButton sellImageButton;

  @NonNull
  public final LinearLayout sellLayout;

  /**
   * Takes views that are already resolved and does no checking of its own, so bind is the normal
   * way to get an instance whose views are all known to exist.
   */
  public BlockHousesBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton passHouseImageButton, @NonNull LinearLayout passHouseLayout,
      @NonNull RelativeLayout passHouseRelativeLayout, @NonNull ImageButton rentImageButton,
      @NonNull LinearLayout rentLayout, @NonNull RelativeLayout rentRelativeLayout,
      @NonNull RelativeLayout bottomViewLayout, @NonNull ImageButton sellImageButton,
      @NonNull LinearLayout sellLayout) {
    this.rootView = rootView;
    this.passHouseImageButton = passHouseImageButton;
    this.passHouseLayout = passHouseLayout;
    this.passHouseRelativeLayout = passHouseRelativeLayout;
    this.rentImageButton = rentImageButton;
    this.rentLayout = rentLayout;
    this.rentRelativeLayout = rentRelativeLayout;
    this.bottomViewLayout = bottomViewLayout;
    this.sellImageButton = sellImageButton;
    this.sellLayout = sellLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHousesBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_* attributes
    // against, and the new view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHousesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the parent here only supplies layout params;
    // inflating with true would return the parent instead of the new root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.block_houses_bottom, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHousesBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The block always ends in a return, so the code after it runs only when a lookup broke out,
    // and id then holds the id of that failed lookup.
    missingId: {
      id = R.id.passHouseImageBtn;
      ImageButton passHouseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (passHouseImageButton == null) {
        break missingId;
      }

      id = R.id.passHouseLl;
      LinearLayout passHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (passHouseLayout == null) {
        break missingId;
      }

      id = R.id.passHouseRl;
      RelativeLayout passHouseRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passHouseRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rentImageBtn;
      ImageButton rentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rentImageButton == null) {
        break missingId;
      }

      id = R.id.rentLl;
      LinearLayout rentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentLayout == null) {
        break missingId;
      }

      id = R.id.rentRl;
      RelativeLayout rentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rlBottomView;
      RelativeLayout bottomViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewLayout == null) {
        break missingId;
      }

      id = R.id.sellImageBtn;
      ImageButton sellImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sellImageButton == null) {
        break missingId;
      }

      id = R.id.sellLl;
      LinearLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type would raise a ClassCastException.
      return new BlockHousesBottomBinding((LinearLayout) rootView, passHouseImageButton,
          passHouseLayout, passHouseRelativeLayout, rentImageButton, rentLayout, rentRelativeLayout,
          bottomViewLayout, sellImageButton, sellLayout);
    }
    // Turns the numeric id into its resource name, such as "<package>:id/sellLl", so the exception
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
