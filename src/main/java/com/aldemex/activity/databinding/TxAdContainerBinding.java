/*
 * Binds the tx_ad_container layout, whose root is a NativeAdContainer, to typed references for its
 * ad texts, images, media view, playback buttons and inner containers. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each child by ID and builds the object only when every one is
 * found. The instance holds the views as public final fields, and getRoot returns the root they
 * all live under.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.aldemex.activity.R;

public final class TxAdContainerBinding implements ViewBinding {
  /**
   * Root of the hierarchy; bind passes the same cast root into nativeAdContainer as well, so the
   * two fields refer to one object.
   */
  @NonNull
  public final NativeAdContainer rootView;

  @NonNull
  public final RelativeLayout adInfoContainer;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final CheckBox muteCheckBox;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final LinearLayout native3img;

  @NonNull
  public final LinearLayout native3imgAdContainer;

  @NonNull
  public final TextView native3imgDesc;

  @NonNull
  public final TextView native3imgTitle;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final LinearLayout nativeAdLinerLayoutContainer;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout videoBtnsContainer;

  /**
   * Only stores the given references, with no lookups or null checks; bind is the path that
   * confirms each view exists before calling it.
   */
  public TxAdContainerBinding(@NonNull NativeAdContainer rootView,
      @NonNull RelativeLayout adInfoContainer, @NonNull Button ctaButton,
      @NonNull Button downloadButton, @NonNull CheckBox muteCheckBox,
      @NonNull Button btnPause, @NonNull Button btnPlay, @NonNull Button btnStop,
      @NonNull FrameLayout customContainer, @NonNull MediaView gdtMediaView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPoster,
      @NonNull LinearLayout native3img, @NonNull LinearLayout native3imgAdContainer,
      @NonNull TextView native3imgDesc, @NonNull TextView native3imgTitle,
      @NonNull NativeAdContainer nativeAdContainer,
      @NonNull LinearLayout nativeAdLinerLayoutContainer, @NonNull TextView textDesc,
      @NonNull TextView textTitle, @NonNull LinearLayout videoBtnsContainer) {
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.ctaButton = ctaButton;
    this.downloadButton = downloadButton;
    this.muteCheckBox = muteCheckBox;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.customContainer = customContainer;
    this.gdtMediaView = gdtMediaView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.native3img = native3img;
    this.native3imgAdContainer = native3imgAdContainer;
    this.native3imgDesc = native3imgDesc;
    this.native3imgTitle = native3imgTitle;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdLinerLayoutContainer = nativeAdLinerLayoutContainer;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.videoBtnsContainer = videoBtnsContainer;
  }

  /**
   * Returns the root typed as NativeAdContainer, narrowing the plain View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static TxAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout params here. The
    // explicit addView below does the attaching, which means attachToParent true with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.tx_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same child lookups as a direct bind, so a layout lacking any required ID throws
    // here at inflation time.
    return bind(root);
  }

  @NonNull
  public static TxAdContainerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, and the code after the block reports it.
    int id;
    // A null lookup breaks out of this block and skips the constructor. Views are checked in the
    // listed order, so only the first missing one is reported even if several are absent.
    missingId: {
      id = R.id.ad_info_container;
      // The lookup searches the root's descendants, and its generic result is cast to the declared
      // type on assignment. A view with this ID but another class therefore fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout adInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adInfoContainer == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      CheckBox muteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (muteCheckBox == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.custom_container;
      FrameLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      MediaView gdtMediaView = ViewBindings.findChildViewById(rootView, id);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.native_3img;
      LinearLayout native3img = ViewBindings.findChildViewById(rootView, id);
      if (native3img == null) {
        break missingId;
      }

      id = R.id.native_3img_ad_container;
      LinearLayout native3imgAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (native3imgAdContainer == null) {
        break missingId;
      }

      id = R.id.native_3img_desc;
      TextView native3imgDesc = ViewBindings.findChildViewById(rootView, id);
      if (native3imgDesc == null) {
        break missingId;
      }

      id = R.id.native_3img_title;
      TextView native3imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (native3imgTitle == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, because the lookup only searches below the root.
      // A root that is not a NativeAdContainer throws ClassCastException here only after the
      // eighteen earlier views were found; a missing earlier view is reported first.
      NativeAdContainer nativeAdContainer = (NativeAdContainer) rootView;

      id = R.id.native_ad_liner_layout_container;
      LinearLayout nativeAdLinerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLinerLayoutContainer == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.video_btns_container;
      LinearLayout videoBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoBtnsContainer == null) {
        break missingId;
      }

      // Reached only when all 22 looked-up views are non-null; the root is passed twice, once as
      // rootView and once as nativeAdContainer.
      return new TxAdContainerBinding((NativeAdContainer) rootView, adInfoContainer, ctaButton,
          downloadButton, muteCheckBox, btnPause, btnPlay, btnStop, customContainer, gdtMediaView,
          img1, img2, img3, imgLogo, imgPoster, native3img, native3imgAdContainer, native3imgDesc,
          native3imgTitle, nativeAdContainer, nativeAdLinerLayoutContainer, textDesc, textTitle,
          videoBtnsContainer);
    }
    // Turns the numeric ID into its resource name, for example "com.aldemex.activity:id/btn_cta", so
    // the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and both inflate overloads without
    // being declared on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
