/*
 * Binds the activity_pay_card_select layout, whose root is a NestedScrollView holding a
 * FrameLayout and a RecyclerView found by ID. Both inflate overloads end in bind, which must find
 * both children before it constructs the binding. The root is stored twice, as rootView and as
 * contentScrollView, so either field reaches the same scroll view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityPayCardSelectBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout activityPayCardSelect;

  @NonNull
  public final RecyclerView myCardsList;

  @NonNull
  public final NestedScrollView contentScrollView;

  public ActivityPayCardSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout activityPayCardSelect, @NonNull RecyclerView myCardsList,
      @NonNull NestedScrollView contentScrollView) {
    this.rootView = rootView;
    this.activityPayCardSelect = activityPayCardSelect;
    this.myCardsList = myCardsList;
    this.contentScrollView = contentScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added by hand below when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_card_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCardSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_pay_card_select;
      FrameLayout activityPayCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (activityPayCardSelect == null) {
        break missingId;
      }

      // The ID is my_cards_lv although the field is named myCardsList; renaming either the ID in
      // the layout or this lookup must keep the pair matched, or bind throws.
      id = R.id.my_cards_lv;
      RecyclerView myCardsList = ViewBindings.findChildViewById(rootView, id);
      if (myCardsList == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a missing child is reported before a wrong root
      // class can raise ClassCastException here.
      NestedScrollView contentScrollView = (NestedScrollView) rootView;

      return new ActivityPayCardSelectBinding((NestedScrollView) rootView, activityPayCardSelect,
          myCardsList, contentScrollView);
    }
    // The failed ID is either activity_pay_card_select or my_cards_lv, reported by resource name
    // in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
