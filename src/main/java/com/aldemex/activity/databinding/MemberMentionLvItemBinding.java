/*
 * Wraps the member_mention_lv_item layout, whose root is a LinearLayout holding one TextView found
 * by R.id.letter_tv. Both inflate overloads end in bind, which looks the TextView up once and
 * stores it with the root in final fields. Callers then read the views through this object instead
 * of calling findViewById again.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class MemberMentionLvItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView letterTv;

  public MemberMentionLvItemBinding(@NonNull LinearLayout rootView, @NonNull TextView letterTv) {
    this.rootView = rootView;
    this.letterTv = letterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberMentionLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberMentionLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. The addView below
    // does the attaching, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.member_mention_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberMentionLvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.letter_tv;
      TextView letterTv = ViewBindings.findChildViewById(rootView, id);
      if (letterTv == null) {
        break missingId;
      }

      return new MemberMentionLvItemBinding((LinearLayout) rootView, letterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
