/*
 * Maps the fragment_guide_info layout onto three typed views: a close image, a content text and a
 * head image under a PercentRelativeLayout root. Both inflate overloads end in bind, which fills
 * the binding or throws for the first view it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragmentGuideInfoBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headImg;

  public FragmentGuideInfoBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView contentTv, @NonNull ImageView headImg) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the root as the view that bind receives; attachment, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_guide_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that failed, for example R.id.content_tv when the close
    // image was found but the text was not.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a PercentRelativeLayout.
      return new FragmentGuideInfoBinding((PercentRelativeLayout) rootView, closeImg, contentTv,
          headImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
