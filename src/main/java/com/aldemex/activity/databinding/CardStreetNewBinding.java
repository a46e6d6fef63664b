/*
 * Binds the card_street_new layout. Under a ConstraintLayout root it has an info text, a QMUI
 * status button, a nested street ConstraintLayout, a project LinearLayout, and label and count
 * text views for people, projects and shops. inflate produces the tree and bind resolves ten
 * children in a fixed order. If any child is missing, bind throws at once and no binding is
 * created. Callers then set texts and listeners through the public fields.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

@SuppressWarnings("all")
public final class CardStreetNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView peopleCountText;

  @NonNull
  public final TextView peopleText;

  @NonNull
  public final TextView projectCountText;

  @NonNull
  public final LinearLayout projectLayout;

  @NonNull
  public final TextView projectText;

  @NonNull
  public final TextView shopCountText;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView streetInfoText;

  @NonNull
  public final ConstraintLayout streetLayout;

  @NonNull
  public final QMUIRoundButton streetStatusButton;

  /**
   * Takes the root and ten views in the same order the fields are declared. The constructor does
   * not check them.
   */
  public CardStreetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView peopleCountText, @NonNull TextView peopleText,
      @NonNull TextView projectCountText, @NonNull LinearLayout projectLayout,
      @NonNull TextView projectText, @NonNull TextView shopCountText, @NonNull TextView shopText,
      @NonNull TextView streetInfoText, @NonNull ConstraintLayout streetLayout,
      @NonNull QMUIRoundButton streetStatusButton) {
    this.rootView = rootView;
    this.peopleCountText = peopleCountText;
    this.peopleText = peopleText;
    this.projectCountText = projectCountText;
    this.projectLayout = projectLayout;
    this.projectText = projectText;
    this.shopCountText = shopCountText;
    this.shopText = shopText;
    this.streetInfoText = streetInfoText;
    this.streetLayout = streetLayout;
    this.streetStatusButton = streetStatusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStreetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. The returned root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStreetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches only on request. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.card_street_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStreetNewBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order people_count_tv, people_tv, project_count_tv,
    // project_layout, project_tv, shop_count_tv, shop_tv, street_info_tv, street_layout,
    // streetStatusBtn. The first null result breaks out while id still holds that entry. So a
    // layout missing both shop_tv and street_layout is reported as missing shop_tv.
    missingId: {
      id = R.id.people_count_tv;
      TextView peopleCountText = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountText == null) {
        break missingId;
      }

      id = R.id.people_tv;
      TextView peopleText = ViewBindings.findChildViewById(rootView, id);
      if (peopleText == null) {
        break missingId;
      }

      id = R.id.project_count_tv;
      TextView projectCountText = ViewBindings.findChildViewById(rootView, id);
      if (projectCountText == null) {
        break missingId;
      }

      id = R.id.project_layout;
      LinearLayout projectLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectLayout == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectText = ViewBindings.findChildViewById(rootView, id);
      if (projectText == null) {
        break missingId;
      }

      id = R.id.shop_count_tv;
      TextView shopCountText = ViewBindings.findChildViewById(rootView, id);
      if (shopCountText == null) {
        break missingId;
      }

      id = R.id.shop_tv;
      TextView shopText = ViewBindings.findChildViewById(rootView, id);
      if (shopText == null) {
        break missingId;
      }

      id = R.id.street_info_tv;
      TextView streetInfoText = ViewBindings.findChildViewById(rootView, id);
      if (streetInfoText == null) {
        break missingId;
      }

      id = R.id.street_layout;
      // street_layout is a ConstraintLayout nested under the root ConstraintLayout. It is located
      // by id, unlike the root, which is the view passed in.
      ConstraintLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      // This id is camel-case while the others use underscores, and it must match the layout
      // exactly or the lookup returns null.
      id = R.id.streetStatusBtn;
      QMUIRoundButton streetStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (streetStatusButton == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed. The root must be a ConstraintLayout or the cast
      // throws.
      return new CardStreetNewBinding((ConstraintLayout) rootView, peopleCountText, peopleText,
          projectCountText, projectLayout, projectText, shopCountText, shopText, streetInfoText,
          streetLayout, streetStatusButton);
    }
    // Names the missing view in the message by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
