/*
 * Wraps the search_mall_layout screen, whose root is a QMUIWindowInsetLayout2. It contains a
 * search bar with an EditText and icons, two TagGroups with titles, a result RecyclerView, a tips
 * TextView and two ConstraintLayout Groups. inflate builds the tree from the layout resource, and
 * bind resolves fifteen views by id in a fixed order, throwing at the first one absent. The fields
 * are final and set once, so a binding stays tied to the one view tree it was built from; each
 * inflate call yields a new tree and a new binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TagGroup;

public final class SearchMallLayoutBinding implements ViewBinding {
  /**
   * Root of type QMUIWindowInsetLayout2; bind casts to it, so the layout's root element must be
   * that class or a subclass.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView cancelIcon;

  /**
   * Bound to view id cancelTv, while cancelIcon uses cancel_iv. The ids mix naming styles, so copy
   * them exactly when editing the layout.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Bound to view id found_select; like historySelect it is this app's TagGroup, and a view of
   * another class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final TagGroup foundSelect;

  @NonNull
  public final TextView foundTitle;

  @NonNull
  public final TagGroup historySelect;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView microphoneIcon;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references, so showing or
   * hiding it changes several views at once.
   */
  @NonNull
  public final Group normalGroup;

  /**
   * Bound to view id recyclerView, not result_recycler_view.
   */
  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final QMUIConstraintLayout searchBar;

  /**
   * Bound to view id searchEdit.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Bound to view id tagView; bind types it as a plain ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout tagView;

  @NonNull
  public final TextView tipsText;

  /**
   * Also a Group; which views it and normalGroup reference is set in the layout, not here.
   */
  @NonNull
  public final Group writingGroup;

  /**
   * Several parameters share a type (four TextViews, three ImageViews, two TagGroups, two Groups),
   * so arguments swapped within a type still compile and bind the wrong view.
   */
  public SearchMallLayoutBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView cancelIcon, @NonNull TextView cancelText,
      @NonNull TagGroup foundSelect, @NonNull TextView foundTitle,
      @NonNull TagGroup historySelect, @NonNull TextView historyTitle,
      @NonNull ImageView microphoneIcon, @NonNull Group normalGroup,
      @NonNull RecyclerView resultRecyclerView, @NonNull QMUIConstraintLayout searchBar,
      @NonNull EditText searchEdit, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout tagView, @NonNull TextView tipsText,
      @NonNull Group writingGroup) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.cancelText = cancelText;
    this.foundSelect = foundSelect;
    this.foundTitle = foundTitle;
    this.historySelect = historySelect;
    this.historyTitle = historyTitle;
    this.microphoneIcon = microphoneIcon;
    this.normalGroup = normalGroup;
    this.resultRecyclerView = resultRecyclerView;
    this.searchBar = searchBar;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.tagView = tagView;
    this.tipsText = tipsText;
    this.writingGroup = writingGroup;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root, not parent, which the cast
    // in bind needs.
    View root = inflater.inflate(R.layout.search_mall_layout, parent, false);
    // Parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Looks up the fifteen ids in field order; when several are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.found_select;
      TagGroup foundSelect = ViewBindings.findChildViewById(rootView, id);
      if (foundSelect == null) {
        break missingId;
      }

      id = R.id.found_title;
      TextView foundTitle = ViewBindings.findChildViewById(rootView, id);
      if (foundTitle == null) {
        break missingId;
      }

      id = R.id.history_select;
      TagGroup historySelect = ViewBindings.findChildViewById(rootView, id);
      if (historySelect == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.microphone_iv;
      ImageView microphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (microphoneIcon == null) {
        break missingId;
      }

      id = R.id.normal_group;
      Group normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      QMUIConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tagView;
      ConstraintLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.writing_group;
      Group writingGroup = ViewBindings.findChildViewById(rootView, id);
      if (writingGroup == null) {
        break missingId;
      }

      // Casting to QMUIWindowInsetLayout2 throws ClassCastException if rootView has another type.
      return new SearchMallLayoutBinding((QMUIWindowInsetLayout2) rootView, cancelIcon, cancelText,
          foundSelect, foundTitle, historySelect, historyTitle, microphoneIcon, normalGroup,
          resultRecyclerView, searchBar, searchEdit, searchIcon, tagView, tipsText, writingGroup);
    }
    // Example: with cancel_iv and cancelTv present but found_select absent, id is
    // R.id.found_select here, and the message ends with a name of the form
    // package:id/found_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
