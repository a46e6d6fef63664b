/*
 * Binds the activity_application_info layout, rooted in a QMUIWindowInsetLayout2, to typed fields:
 * a top bar, a title area, a scroll view, a RecyclerView and seven text views. inflate creates the
 * view tree and hands it to bind. bind looks up the ids one after another and either returns an
 * instance with every field set or throws, naming the first id it could not find. The object holds
 * nothing beyond these final references.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;

public final class ActivityApplicationInfoBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView houseInfoTv;

  @NonNull
  public final TextView idCardTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  /**
   * The field name and its id differ: bind finds this view under R.id.photosRv.
   */
  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final TextView roleTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Assigns the given views as they are; no argument is checked here.
   */
  public ActivityApplicationInfoBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull TextView descTv, @NonNull TextView houseInfoTv, @NonNull TextView idCardTv,
      @NonNull TextView nameTv, @NonNull TextView phoneTv, @NonNull RecyclerView photosRecycler,
      @NonNull TextView roleTv, @NonNull ScrollView scrollView, @NonNull TextView statusTv,
      @NonNull LinearLayout titleArea, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.houseInfoTv = houseInfoTv;
    this.idCardTv = idCardTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.photosRecycler = photosRecycler;
    this.roleTv = roleTv;
    this.scrollView = scrollView;
    this.statusTv = statusTv;
    this.titleArea = titleArea;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it is passed straight to addView
   * after inflation.
   */
  @NonNull
  public static ActivityApplicationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout params from parent, and the single
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_application_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A null result from any lookup breaks out of this block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.houseInfoTv;
      TextView houseInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (houseInfoTv == null) {
        break missingId;
      }

      id = R.id.idCardTv;
      TextView idCardTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // This lookup uses photosRv rather than an id that matches the field, so the layout must
      // keep that id for the lookup to succeed.
      id = R.id.photosRv;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.roleTv;
      TextView roleTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleArea;
      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the root is then cast to
      // QMUIWindowInsetLayout2, which throws ClassCastException if the layout's top element is of
      // another type.
      return new ActivityApplicationInfoBinding((QMUIWindowInsetLayout2) rootView, descTv,
          houseInfoTv, idCardTv, nameTv, phoneTv, photosRecycler, roleTv, scrollView, statusTv,
          titleArea, topBar);
    }
    // Example: if topBar is missing, the ten earlier lookups succeed, id stays at R.id.topBar, and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
