/*
 * Binds the community create form, whose root is a NestedScrollView, to fourteen typed child
 * views. These are text inputs, CommonMenuItem rows, a container, a counter text, two image views
 * and a picture RecyclerView. inflate produces the layout and hands its root to bind. bind looks
 * up each id in the order written, and the first one missing ends it with a NullPointerException
 * naming that id. Fields are assigned once and never change.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class ActCommunityCreateBinding implements ViewBinding {
  /**
   * getRoot returns this scroll view, so adding the binding's root to a screen adds the whole
   * scrolling form.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText actDetailEt;

  /**
   * addressItem, contactItem, endTimeItem, lastTimeItem, numberItem and startTimeItem all share
   * the CommonMenuItem type. Each view in the layout must be of that type, or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CommonMenuItem addressItem;

  /**
   * contactEt and contactItem are separate views with separate ids, and both are required.
   */
  @NonNull
  public final EditText contactEt;

  @NonNull
  public final CommonMenuItem contactItem;

  /**
   * Found by the id container under the root. It is a distinct view from the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final CommonMenuItem endTimeItem;

  @NonNull
  public final CommonMenuItem lastTimeItem;

  @NonNull
  public final CommonMenuItem numberItem;

  /**
   * The view at photo_select_iv must be a QMUIRadiusImageView2 or a subclass for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final QMUIRadiusImageView2 photoSelectIv;

  @NonNull
  public final RecyclerView picSelectRv;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final CommonMenuItem startTimeItem;

  @NonNull
  public final EditText topicEt;

  /**
   * No checks are done here. A binding built directly, rather than through bind, may hold whatever
   * views the caller passes.
   */
  public ActCommunityCreateBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText actDetailEt, @NonNull CommonMenuItem addressItem,
      @NonNull EditText contactEt, @NonNull CommonMenuItem contactItem,
      @NonNull LinearLayout container, @NonNull TextView countTv,
      @NonNull CommonMenuItem endTimeItem, @NonNull CommonMenuItem lastTimeItem,
      @NonNull CommonMenuItem numberItem, @NonNull QMUIRadiusImageView2 photoSelectIv,
      @NonNull RecyclerView picSelectRv, @NonNull ImageView selectedIv,
      @NonNull CommonMenuItem startTimeItem, @NonNull EditText topicEt) {
    this.rootView = rootView;
    this.actDetailEt = actDetailEt;
    this.addressItem = addressItem;
    this.contactEt = contactEt;
    this.contactItem = contactItem;
    this.container = container;
    this.countTv = countTv;
    this.endTimeItem = endTimeItem;
    this.lastTimeItem = lastTimeItem;
    this.numberItem = numberItem;
    this.photoSelectIv = photoSelectIv;
    this.picSelectRv = picSelectRv;
    this.selectedIv = selectedIv;
    this.startTimeItem = startTimeItem;
    this.topicEt = topicEt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommunityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. The view is added with addView afterwards so bind gets the
   * layout root. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActCommunityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_community_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from act_detail_et through topic_et in a fixed order, so when several are
   * missing the error names the earliest one. Example: with both count_tv and topic_et missing,
   * the first five lookups pass and the sixth breaks at count_tv. topic_et is never checked.
   */
  @NonNull
  public static ActCommunityCreateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.act_detail_et;
      EditText actDetailEt = ViewBindings.findChildViewById(rootView, id);
      if (actDetailEt == null) {
        break missingId;
      }

      id = R.id.address_item;
      CommonMenuItem addressItem = ViewBindings.findChildViewById(rootView, id);
      if (addressItem == null) {
        break missingId;
      }

      id = R.id.contact_et;
      EditText contactEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.contact_item;
      CommonMenuItem contactItem = ViewBindings.findChildViewById(rootView, id);
      if (contactItem == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.end_time_item;
      CommonMenuItem endTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (endTimeItem == null) {
        break missingId;
      }

      id = R.id.last_time_item;
      CommonMenuItem lastTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeItem == null) {
        break missingId;
      }

      id = R.id.number_item;
      CommonMenuItem numberItem = ViewBindings.findChildViewById(rootView, id);
      if (numberItem == null) {
        break missingId;
      }

      id = R.id.photo_select_iv;
      QMUIRadiusImageView2 photoSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectIv == null) {
        break missingId;
      }

      id = R.id.pic_select_rv;
      RecyclerView picSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (picSelectRv == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.start_time_item;
      CommonMenuItem startTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (startTimeItem == null) {
        break missingId;
      }

      id = R.id.topic_et;
      EditText topicEt = ViewBindings.findChildViewById(rootView, id);
      if (topicEt == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all fourteen lookups succeed.
      return new ActCommunityCreateBinding((NestedScrollView) rootView, actDetailEt, addressItem,
          contactEt, contactItem, container, countTv, endTimeItem, lastTimeItem, numberItem,
          photoSelectIv, picSelectRv, selectedIv, startTimeItem, topicEt);
    }
    // id still holds the value assigned just before the failed lookup, which is count_tv in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
