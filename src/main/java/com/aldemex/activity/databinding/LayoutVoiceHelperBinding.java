/*
 * Binds the layout_voice_helper layout, whose ConstraintLayout root holds two Guidelines, a Group,
 * two ImageViews, a RecyclerView, three TextViews and two SonicWave views. The inflate overloads
 * create the view tree and pass its root to bind, which looks up these eleven ids one by one and
 * stores the results in final fields. The root is stored both as rootView and as rootAlias. bind
 * stops at the first id it cannot find and throws a NullPointerException carrying that id's
 * resource name. A root that is not a ConstraintLayout fails with a ClassCastException.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.voiceHelper.SonicWave;

public final class LayoutVoiceHelperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guideline and Group are ConstraintLayout helper views, so bind finds them by id like any other
   * child, and each must be present.
   */
  @NonNull
  public final Guideline barLine;

  @NonNull
  public final Guideline bottomLine;

  /**
   * Filled from the id group_voice; several fields here reverse the id's word order, for example
   * image_loading into loadingImage.
   */
  @NonNull
  public final Group voiceGroup;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView voiceImage;

  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final TextView recognitionText;

  @NonNull
  public final TextView responseText;

  @NonNull
  public final TextView tipsText;

  /**
   * Same object as rootView; it comes from a cast in bind, not from an id.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  /**
   * wave and wavePress are both SonicWave views, found by the ids wave and wavePress; each is
   * required.
   */
  @NonNull
  public final SonicWave wave;

  @NonNull
  public final SonicWave wavePress;

  public LayoutVoiceHelperBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline barLine,
      @NonNull Guideline bottomLine, @NonNull Group voiceGroup, @NonNull ImageView loadingImage,
      @NonNull ImageView voiceImage, @NonNull RecyclerView resultRecycler,
      @NonNull TextView recognitionText, @NonNull TextView responseText, @NonNull TextView tipsText,
      @NonNull ConstraintLayout rootAlias, @NonNull SonicWave wave, @NonNull SonicWave wavePress) {
    this.rootView = rootView;
    this.barLine = barLine;
    this.bottomLine = bottomLine;
    this.voiceGroup = voiceGroup;
    this.loadingImage = loadingImage;
    this.voiceImage = voiceImage;
    this.resultRecycler = resultRecycler;
    this.recognitionText = recognitionText;
    this.responseText = responseText;
    this.tipsText = tipsText;
    this.rootAlias = rootAlias;
    this.wave = wave;
    this.wavePress = wavePress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; attaching is done by
    // addView, and a null parent with attachToParent set throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_voice_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceHelperBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds the id that was not found.
    int id;
    missingId: {
      // Example: if bar_line and bottom_line exist but group_voice does not, id is
      // R.id.group_voice when the block is left, and the exception names that id.
      id = R.id.bar_line;
      Guideline barLine = ViewBindings.findChildViewById(rootView, id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.group_voice;
      Group voiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceGroup == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      id = R.id.recycler_result;
      RecyclerView resultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultRecycler == null) {
        break missingId;
      }

      id = R.id.text_recognition;
      TextView recognitionText = ViewBindings.findChildViewById(rootView, id);
      if (recognitionText == null) {
        break missingId;
      }

      id = R.id.text_response;
      TextView responseText = ViewBindings.findChildViewById(rootView, id);
      if (responseText == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast sits before the two SonicWave lookups, so a root of the wrong type throws
      // ClassCastException even if wave or wavePress is missing.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.wave;
      SonicWave wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      id = R.id.wavePress;
      SonicWave wavePress = ViewBindings.findChildViewById(rootView, id);
      if (wavePress == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new LayoutVoiceHelperBinding((ConstraintLayout) rootView, barLine, bottomLine,
          voiceGroup, loadingImage, voiceImage, resultRecycler, recognitionText, responseText,
          tipsText, rootAlias, wave, wavePress);
    }
    // id holds the id from the step that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
