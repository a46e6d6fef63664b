/*
 * Binds the activity_mine_cancel_count layout, whose root is a NestedScrollView holding twenty-two
 * TextViews. inflate creates the tree, then bind finds each TextView by id in declaration order
 * and passes them all to the constructor, or throws naming the first id that is absent. The text
 * views form three parallel groups, bottom, number and top, each indexed 0, 1, 2, 3, 4, 6 and 7,
 * plus one extra view named textView7. The fields are final and set once, so the holder always
 * reflects the tree that was bound.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityMineCancelCountBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The bottom group covers indices 0 to 4, 6 and 7; there is no bottom5Text field or lookup.
   */
  @NonNull
  public final TextView bottom0Text;

  @NonNull
  public final TextView bottom1Text;

  @NonNull
  public final TextView bottom2Text;

  @NonNull
  public final TextView bottom3Text;

  @NonNull
  public final TextView bottom4Text;

  @NonNull
  public final TextView bottom6Text;

  @NonNull
  public final TextView bottom7Text;

  /**
   * The number group uses the same seven indices as the bottom and top groups, so each index
   * selects one view from all three groups.
   */
  @NonNull
  public final TextView number0Text;

  @NonNull
  public final TextView number1Text;

  @NonNull
  public final TextView number2Text;

  @NonNull
  public final TextView number3Text;

  @NonNull
  public final TextView number4Text;

  @NonNull
  public final TextView number6Text;

  @NonNull
  public final TextView number7Text;

  /**
   * This view sits outside the three groups; in bind it is looked up between number7_tv and
   * top_0_tv.
   */
  @NonNull
  public final TextView textView7;

  /**
   * The top group follows the same index set, 0 to 4, 6 and 7.
   */
  @NonNull
  public final TextView top0Text;

  @NonNull
  public final TextView top1Text;

  @NonNull
  public final TextView top2Text;

  @NonNull
  public final TextView top3Text;

  @NonNull
  public final TextView top4Text;

  @NonNull
  public final TextView top6Text;

  @NonNull
  public final TextView top7Text;

  /**
   * The parameter order follows the lookup order in bind (bottom, number, textView7, top) and must
   * stay aligned with the call there, because every parameter has the same TextView type and a
   * swap would still compile.
   */
  public ActivityMineCancelCountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bottom0Text, @NonNull TextView bottom1Text, @NonNull TextView bottom2Text,
      @NonNull TextView bottom3Text, @NonNull TextView bottom4Text, @NonNull TextView bottom6Text,
      @NonNull TextView bottom7Text, @NonNull TextView number0Text, @NonNull TextView number1Text,
      @NonNull TextView number2Text, @NonNull TextView number3Text, @NonNull TextView number4Text,
      @NonNull TextView number6Text, @NonNull TextView number7Text, @NonNull TextView textView7,
      @NonNull TextView top0Text, @NonNull TextView top1Text, @NonNull TextView top2Text,
      @NonNull TextView top3Text, @NonNull TextView top4Text, @NonNull TextView top6Text,
      @NonNull TextView top7Text) {
    this.rootView = rootView;
    this.bottom0Text = bottom0Text;
    this.bottom1Text = bottom1Text;
    this.bottom2Text = bottom2Text;
    this.bottom3Text = bottom3Text;
    this.bottom4Text = bottom4Text;
    this.bottom6Text = bottom6Text;
    this.bottom7Text = bottom7Text;
    this.number0Text = number0Text;
    this.number1Text = number1Text;
    this.number2Text = number2Text;
    this.number3Text = number3Text;
    this.number4Text = number4Text;
    this.number6Text = number6Text;
    this.number7Text = number7Text;
    this.textView7 = textView7;
    this.top0Text = top0Text;
    this.top1Text = top1Text;
    this.top2Text = top2Text;
    this.top3Text = top3Text;
    this.top4Text = top4Text;
    this.top6Text = top6Text;
    this.top7Text = top7Text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCancelCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCancelCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mine_cancel_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCancelCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twenty-two lookups run in sequence inside this labeled block; any null result breaks out to
    // the single throw, so later ids are never searched once one is missing.
    missingId: {
      // Lookups search the root's descendants by id; the id names use underscores for the bottom
      // and top groups but not for the number group, so each id must match the layout exactly.
      TextView bottom0Text = ViewBindings.findChildViewById(rootView, R.id.bottom_0_tv);
      if (bottom0Text == null) {
        id = R.id.bottom_0_tv;
        break missingId;
      }

      TextView bottom1Text = ViewBindings.findChildViewById(rootView, R.id.bottom_1_tv);
      if (bottom1Text == null) {
        id = R.id.bottom_1_tv;
        break missingId;
      }

      TextView bottom2Text = ViewBindings.findChildViewById(rootView, R.id.bottom_2_tv);
      if (bottom2Text == null) {
        id = R.id.bottom_2_tv;
        break missingId;
      }

      TextView bottom3Text = ViewBindings.findChildViewById(rootView, R.id.bottom_3_tv);
      if (bottom3Text == null) {
        id = R.id.bottom_3_tv;
        break missingId;
      }

      TextView bottom4Text = ViewBindings.findChildViewById(rootView, R.id.bottom_4_tv);
      if (bottom4Text == null) {
        id = R.id.bottom_4_tv;
        break missingId;
      }

      TextView bottom6Text = ViewBindings.findChildViewById(rootView, R.id.bottom_6_tv);
      if (bottom6Text == null) {
        id = R.id.bottom_6_tv;
        break missingId;
      }

      TextView bottom7Text = ViewBindings.findChildViewById(rootView, R.id.bottom_7_tv);
      if (bottom7Text == null) {
        id = R.id.bottom_7_tv;
        break missingId;
      }

      TextView number0Text = ViewBindings.findChildViewById(rootView, R.id.number0_tv);
      if (number0Text == null) {
        id = R.id.number0_tv;
        break missingId;
      }

      TextView number1Text = ViewBindings.findChildViewById(rootView, R.id.number1_tv);
      if (number1Text == null) {
        id = R.id.number1_tv;
        break missingId;
      }

      TextView number2Text = ViewBindings.findChildViewById(rootView, R.id.number2_tv);
      if (number2Text == null) {
        id = R.id.number2_tv;
        break missingId;
      }

      TextView number3Text = ViewBindings.findChildViewById(rootView, R.id.number3_tv);
      if (number3Text == null) {
        id = R.id.number3_tv;
        break missingId;
      }

      TextView number4Text = ViewBindings.findChildViewById(rootView, R.id.number4_tv);
      if (number4Text == null) {
        id = R.id.number4_tv;
        break missingId;
      }

      TextView number6Text = ViewBindings.findChildViewById(rootView, R.id.number6_tv);
      if (number6Text == null) {
        id = R.id.number6_tv;
        break missingId;
      }

      TextView number7Text = ViewBindings.findChildViewById(rootView, R.id.number7_tv);
      if (number7Text == null) {
        id = R.id.number7_tv;
        break missingId;
      }

      // The declared type is TextView; if the layout declares another view type under this id, the
      // assignment fails with ClassCastException.
      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
      if (textView7 == null) {
        id = R.id.textView7;
        break missingId;
      }

      TextView top0Text = ViewBindings.findChildViewById(rootView, R.id.top_0_tv);
      if (top0Text == null) {
        id = R.id.top_0_tv;
        break missingId;
      }

      TextView top1Text = ViewBindings.findChildViewById(rootView, R.id.top_1_tv);
      if (top1Text == null) {
        id = R.id.top_1_tv;
        break missingId;
      }

      TextView top2Text = ViewBindings.findChildViewById(rootView, R.id.top_2_tv);
      if (top2Text == null) {
        id = R.id.top_2_tv;
        break missingId;
      }

      TextView top3Text = ViewBindings.findChildViewById(rootView, R.id.top_3_tv);
      if (top3Text == null) {
        id = R.id.top_3_tv;
        break missingId;
      }

      TextView top4Text = ViewBindings.findChildViewById(rootView, R.id.top_4_tv);
      if (top4Text == null) {
        id = R.id.top_4_tv;
        break missingId;
      }

      TextView top6Text = ViewBindings.findChildViewById(rootView, R.id.top_6_tv);
      if (top6Text == null) {
        id = R.id.top_6_tv;
        break missingId;
      }

      // Last lookup; passing this check means all twenty-two views exist.
      TextView top7Text = ViewBindings.findChildViewById(rootView, R.id.top_7_tv);
      if (top7Text == null) {
        id = R.id.top_7_tv;
        break missingId;
      }

      // The root cast to NestedScrollView happens only here, after every lookup, so a wrong root
      // type fails with ClassCastException rather than the missing-view message.
      return new ActivityMineCancelCountBinding((NestedScrollView) rootView, bottom0Text,
          bottom1Text, bottom2Text, bottom3Text, bottom4Text, bottom6Text, bottom7Text, number0Text,
          number1Text, number2Text, number3Text, number4Text, number6Text, number7Text, textView7,
          top0Text, top1Text, top2Text, top3Text, top4Text, top6Text, top7Text);
    }
    // For example, if top_3_tv is absent, the earlier lookups succeed, id holds R.id.top_3_tv and
    // the message ends in id/top_3_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
