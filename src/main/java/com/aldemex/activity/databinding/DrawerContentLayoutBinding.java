/*
 * Binds drawer_content_layout, a LinearLayout root with ten required children. These are cloud and
 * vip-and-cloud containers, a cloud text, feed, setting and vip images, a radius head image with a
 * separate border image, a name text and a menu RecyclerView. inflate builds the tree, and bind
 * resolves each child by id in a fixed sequence, running each lookup only after the previous one
 * succeeds. Only a complete set yields a binding; any gap ends in a NullPointerException carrying
 * the resource name of the first id that failed. The views are held in final public fields, so
 * callers reach them directly.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class DrawerContentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cloudLayout;

  @NonNull
  public final TextView cloudText;

  @NonNull
  public final ImageView feedImg;

  @NonNull
  public final QMUIRadiusImageView2 headImage;

  @NonNull
  public final ImageView headImageBorder;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final LinearLayout vipAndCloudLayout;

  @NonNull
  public final ImageView vipImg;

  /**
   * Takes views that were already located; calling it directly skips the id checks that bind
   * performs, so the NonNull contracts then rest on the caller.
   */
  public DrawerContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cloudLayout, @NonNull TextView cloudText, @NonNull ImageView feedImg,
      @NonNull QMUIRadiusImageView2 headImage, @NonNull ImageView headImageBorder,
      @NonNull RecyclerView menuRecyclerView, @NonNull TextView nameText,
      @NonNull ImageView settingImg, @NonNull LinearLayout vipAndCloudLayout,
      @NonNull ImageView vipImg) {
    this.rootView = rootView;
    this.cloudLayout = cloudLayout;
    this.cloudText = cloudText;
    this.feedImg = feedImg;
    this.headImage = headImage;
    this.headImageBorder = headImageBorder;
    this.menuRecyclerView = menuRecyclerView;
    this.nameText = nameText;
    this.settingImg = settingImg;
    this.vipAndCloudLayout = vipAndCloudLayout;
    this.vipImg = vipImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot() itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to that parent without
    // adding it. The addView below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerContentLayoutBinding bind(@NonNull View rootView) {
    // id tracks the first view that could not be found
    int id = R.id.cloudLayout;
    LinearLayout cloudLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
        R.id.cloudLayout);
    if (cloudLayout != null) {
      id = R.id.cloudText;
      TextView cloudText = (TextView) ViewBindings.findChildViewById(rootView, R.id.cloudText);
      if (cloudText != null) {
        id = R.id.feedImg;
        ImageView feedImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.feedImg);
        if (feedImg != null) {
          id = R.id.headImage;
          // headImage is cast to QMUIRadiusImageView2; a view with this id of another class fails
          // with a ClassCastException, not with the missing-view error.
          QMUIRadiusImageView2 headImage = (QMUIRadiusImageView2) ViewBindings.findChildViewById(
              rootView, R.id.headImage);
          if (headImage != null) {
            id = R.id.headImageBorder;
            ImageView headImageBorder = (ImageView) ViewBindings.findChildViewById(rootView,
                R.id.headImageBorder);
            if (headImageBorder != null) {
              id = R.id.menuRecyclerView;
              RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(
                  rootView, R.id.menuRecyclerView);
              if (menuRecyclerView != null) {
                id = R.id.nameText;
                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.nameText);
                if (nameText != null) {
                  id = R.id.settingImg;
                  ImageView settingImg = (ImageView) ViewBindings.findChildViewById(rootView,
                      R.id.settingImg);
                  if (settingImg != null) {
                    id = R.id.vipAndCloudLayout;
                    LinearLayout vipAndCloudLayout = (LinearLayout) ViewBindings.findChildViewById(
                        rootView, R.id.vipAndCloudLayout);
                    if (vipAndCloudLayout != null) {
                      id = R.id.vipImg;
                      ImageView vipImg = (ImageView) ViewBindings.findChildViewById(rootView,
                          R.id.vipImg);
                      if (vipImg != null) {
                        // The root cast expects a LinearLayout, matching getRoot's return type.
                        return new DrawerContentLayoutBinding((LinearLayout) rootView, cloudLayout,
                            cloudText, feedImg, headImage, headImageBorder, menuRecyclerView,
                            nameText, settingImg, vipAndCloudLayout, vipImg);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For instance, if the first seven lookups succeed and settingImg is null, id equals
    // settingImg. That name goes into the message, and vipAndCloudLayout and vipImg are left
    // unsearched.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
