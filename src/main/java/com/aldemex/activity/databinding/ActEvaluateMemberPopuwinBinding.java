/*
 * Gives typed access to the views of the act_evaluate_member_popuwin layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and always end in bind, and bind can also
 * wrap a view that was inflated elsewhere. bind checks nine children by id in a fixed order and
 * throws NullPointerException naming the first one it cannot find. A returned binding therefore
 * has every field filled, and the root appears twice, as rootView and root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.flowlayout.TagFlowLayout;

public final class ActEvaluateMemberPopuwinBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the given view to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final RelativeLayout closeBtnOutRl;

  @NonNull
  public final ImageButton closeImageBtn;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView gotoPrepay;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Alias of rootView, filled by the same cast in bind rather than by a child search.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout smallRl;

  /**
   * The arguments must follow field order. Several share a type, such as the three
   * RelativeLayouts, so a swap would still compile.
   */
  public ActEvaluateMemberPopuwinBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull RelativeLayout closeBtnOutRl, @NonNull ImageButton closeImageBtn,
      @NonNull LinearLayout contentLl, @NonNull EditText editText, @NonNull ImageView gotoPrepay,
      @NonNull TagFlowLayout idFlowlayout, @NonNull TextView nameTv, @NonNull RelativeLayout root,
      @NonNull RelativeLayout smallRl) {
    this.rootView = rootView;
    this.btn = btn;
    this.closeBtnOutRl = closeBtnOutRl;
    this.closeImageBtn = closeImageBtn;
    this.contentLl = contentLl;
    this.editText = editText;
    this.gotoPrepay = gotoPrepay;
    this.idFlowlayout = idFlowlayout;
    this.nameTv = nameTv;
    this.root = root;
    this.smallRl = smallRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEvaluateMemberPopuwinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEvaluateMemberPopuwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done by hand below, so the binding's root
    // is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.act_evaluate_member_popuwin, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEvaluateMemberPopuwinBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the id that
    // failed. The block can only be left normally through its return, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close_btn_out_rl;
      RelativeLayout closeBtnOutRl = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnOutRl == null) {
        break missingId;
      }

      id = R.id.close_image_btn;
      ImageButton closeImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeImageBtn == null) {
        break missingId;
      }

      // Example: if btn through close_image_btn are found but content_ll is absent, id holds
      // R.id.content_ll, the later lookups never run, and the message names content_ll.
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.goto_prepay;
      ImageView gotoPrepay = ViewBindings.findChildViewById(rootView, id);
      if (gotoPrepay == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a RelativeLayout throws
      // ClassCastException here, before small_rl is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.small_rl;
      RelativeLayout smallRl = ViewBindings.findChildViewById(rootView, id);
      if (smallRl == null) {
        break missingId;
      }

      return new ActEvaluateMemberPopuwinBinding((RelativeLayout) rootView, btn, closeBtnOutRl,
          closeImageBtn, contentLl, editText, gotoPrepay, idFlowlayout, nameTv, root, smallRl);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
