/*
 * Binds an item layout whose root can be any View and exposes two choice TextViews and a title
 * TextView found beneath it. Only bind is offered, so callers supply a root they inflated
 * themselves. bind looks up the three children in order and throws on the first one that is
 * missing.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ApplyChoiceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView choiceItem1;

  @NonNull
  public final TextView choiceItem2;

  @NonNull
  public final TextView titleTv;

  public ApplyChoiceItemLayoutBinding(@NonNull View rootView, @NonNull TextView choiceItem1,
      @NonNull TextView choiceItem2, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.choiceItem1 = choiceItem1;
    this.choiceItem2 = choiceItem2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyChoiceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choice_item_1;
      TextView choiceItem1 = ViewBindings.findChildViewById(rootView, id);
      if (choiceItem1 == null) {
        break missingId;
      }

      id = R.id.choice_item_2;
      TextView choiceItem2 = ViewBindings.findChildViewById(rootView, id);
      if (choiceItem2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any root type is accepted. This return is reached only
      // when all three lookups succeeded.
      return new ApplyChoiceItemLayoutBinding(rootView, choiceItem1, choiceItem2, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
