/*
 * Binds the item_msg_center_type layout, a ConstraintLayout root with an icon, a top image, two
 * round-button tags and three text views. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves the seven children in the order image_icon, image_top, tag_mute,
 * tag_unread, text_content, text_time, text_type. A complete set becomes a new instance exposing
 * the children as fields and the root through getRoot; the first missing child ends bind with a
 * NullPointerException naming its resource.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemMsgCenterTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageIcon;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final QMUIRoundButton tagMute;

  @NonNull
  public final QMUIRoundButton tagUnread;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textType;

  public ItemMsgCenterTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SaveQMUIRadiusImageView2 imageIcon, @NonNull ImageView imageTop,
      @NonNull QMUIRoundButton tagMute, @NonNull QMUIRoundButton tagUnread,
      @NonNull TextView textContent, @NonNull TextView textTime, @NonNull TextView textType) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageTop = imageTop;
    this.tagMute = tagMute;
    this.tagUnread = tagUnread;
    this.textContent = textContent;
    this.textTime = textTime;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCenterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item: with no parent, the root's layout_ attributes get no LayoutParams
    // from a container, so the caller adds the view where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCenterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves LayoutParams. The view is attached separately so bind always gets
    // the layout root, never the parent, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_center_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCenterTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each child lookup that returns null breaks out with id set to its own resource, so with both
    // tags absent the message names tag_mute, the one searched first.
    missingId: {
      id = R.id.image_icon;
      SaveQMUIRadiusImageView2 imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.tag_mute;
      QMUIRoundButton tagMute = ViewBindings.findChildViewById(rootView, id);
      if (tagMute == null) {
        break missingId;
      }

      id = R.id.tag_unread;
      QMUIRoundButton tagUnread = ViewBindings.findChildViewById(rootView, id);
      if (tagUnread == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      return new ItemMsgCenterTypeBinding((ConstraintLayout) rootView, imageIcon, imageTop, tagMute,
          tagUnread, textContent, textTime, textType);
    }
    // Reached only through a break: id is the resource of the failed lookup and becomes its full
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
