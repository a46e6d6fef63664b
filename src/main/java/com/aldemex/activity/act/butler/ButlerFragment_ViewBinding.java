/*
 * Connects a ButlerFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the matching fragment field, and gives every clickable one a
 * debouncing listener that forwards to the fragment's single onClick. Each clickable view is also
 * kept in a private field so that unbind can detach its listener later. unbind may run only once:
 * it clears the fragment's fields and these listeners and then marks the binding as finished.
 */
package com.aldemex.activity.act.butler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.RefreshLayout;

public class ButlerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already cleared.
   */
  private ButlerFragment target;

  /**
   * These nine references exist only so unbind can remove the listeners it set; the fragment never
   * sees them.
   */
  private View noButlerButtonView;
  private View helpView;
  private View repairView;
  private View waterView;
  private View callView;
  private View newestTaskView;
  private View checkAllTaskView;
  private View serviceTeamScoreView;
  private View complainView;

  public ButlerFragment_ViewBinding(final ButlerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change breaks binding at once rather than later with a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llNoButlerInfo = Utils.findRequiredViewAsType(source, R.id.llNoButlerInfo, "field 'llNoButlerInfo'", LinearLayout.class);
    target.tvNoButlerDetail = Utils.findRequiredViewAsType(source, R.id.tvNoButlerDetail, "field 'tvNoButlerDetail'", TextView.class);
    View view;
    // For clickable views the lookup and the cast are two steps, because the plain View is also
    // needed for the listener and for unbind. The description string names both the field and the
    // method so that a failure message says what needed the view.
    view = Utils.findRequiredView(source, R.id.tvNoButlerButton, "field 'tvNoButlerButton' and method 'onClick'");
    target.tvNoButlerButton = Utils.castView(view, R.id.tvNoButlerButton, "field 'tvNoButlerButton'", TextView.class);
    noButlerButtonView = view;
    // Each listener hands the tapped view to the fragment's onClick, which can tell them apart by
    // id. The debouncing base class drops further taps that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    target.rlButlerInfo = Utils.findRequiredViewAsType(source, R.id.rlButlerInfo, "field 'rlButlerInfo'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.llHelp, "field 'llHelp' and method 'onClick'");
    target.llHelp = Utils.castView(view, R.id.llHelp, "field 'llHelp'", LinearLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.llRepair, "field 'llRepair' and method 'onClick'");
    target.llRepair = Utils.castView(view, R.id.llRepair, "field 'llRepair'", LinearLayout.class);
    repairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.llWater, "field 'llWater' and method 'onClick'");
    target.llWater = Utils.castView(view, R.id.llWater, "field 'llWater'", LinearLayout.class);
    waterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.llCall, "field 'llCall' and method 'onClick'");
    target.llCall = Utils.castView(view, R.id.llCall, "field 'llCall'", LinearLayout.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    // The layout ids carry "Newest" but the fields do not, so renaming either side means changing
    // this mapping.
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tvNewestTaskStatus, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tvNewestTaskTime, "field 'tvTaskTime'", TextView.class);
    target.tvTaskDetail = Utils.findRequiredViewAsType(source, R.id.tvNewestTaskDetail, "field 'tvTaskDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCheckAllTask, "field 'rlCheckAllTask' and method 'onClick'");
    target.rlCheckAllTask = Utils.castView(view, R.id.rlCheckAllTask, "field 'rlCheckAllTask'", RelativeLayout.class);
    checkAllTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    target.llTask = Utils.findRequiredViewAsType(source, R.id.llTask, "field 'llTask'", LinearLayout.class);
    target.llTaskForEmpty = Utils.findRequiredViewAsType(source, R.id.llTaskForEmpty, "field 'llTaskForEmpty'", LinearLayout.class);
    // Bound as a plain View with no cast, so the fragment field can hold any view type.
    target.taskView = Utils.findRequiredView(source, R.id.taskView, "field 'taskView'");
    target.llServiceTeamForEmpty = Utils.findRequiredViewAsType(source, R.id.llServiceTeamForEmpty, "field 'llServiceTeamForEmpty'", LinearLayout.class);
    target.tvServiceMonth = Utils.findRequiredViewAsType(source, R.id.tvServiceMonth, "field 'tvServiceMonth'", TextView.class);
    target.rbServiceScore = Utils.findRequiredViewAsType(source, R.id.rbServiceScore, "field 'rbServiceScore'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.llServiceTeamScore, "field 'llServiceTeamScore' and method 'onClick'");
    target.llServiceTeamScore = Utils.castView(view, R.id.llServiceTeamScore, "field 'llServiceTeamScore'", LinearLayout.class);
    serviceTeamScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    target.lvService = Utils.findRequiredViewAsType(source, R.id.lvService, "field 'lvService'", ListView.class);
    target.lvBusiness = Utils.findRequiredViewAsType(source, R.id.lvBusiness, "field 'lvBusiness'", ListView.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.llBusiness, "field 'llBusiness'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.rlComplain, "field 'rlComplain' and method 'onClick'");
    target.rlComplain = Utils.castView(view, R.id.rlComplain, "field 'rlComplain'", RelativeLayout.class);
    complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);

    // llNewestTask only gets a click handler and no fragment field, so its reference lives only in
    // newestTaskView.
    view = Utils.findRequiredView(source, R.id.llNewestTask, "method 'onClick'");
    newestTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Must run at most once per binding; it nulls the fragment's view fields so they stop pointing
   * at the old layout.
   */
  @Override public void unbind() {
    ButlerFragment target = this.target;
    // A second call fails loudly here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a later call fails at the check above
    // even if this one throws midway.
    this.target = null;

    target.refreshLayout = null;
    target.llNoButlerInfo = null;
    target.tvNoButlerDetail = null;
    target.tvNoButlerButton = null;
    target.rlButlerInfo = null;
    target.tvName = null;
    target.tvHouse = null;
    target.ivHead = null;
    target.llHelp = null;
    target.llRepair = null;
    target.llWater = null;
    target.llCall = null;
    target.tvTaskStatus = null;
    target.tvTaskTime = null;
    target.tvTaskDetail = null;
    target.rlCheckAllTask = null;
    target.llTask = null;
    target.llTaskForEmpty = null;
    target.taskView = null;
    target.llServiceTeamForEmpty = null;
    target.tvServiceMonth = null;
    target.rbServiceScore = null;
    target.llServiceTeamScore = null;
    target.lvService = null;
    target.lvBusiness = null;
    target.llBusiness = null;
    target.rlComplain = null;
    target.scrollView = null;

    // Removing each listener drops the callbacks that point back to the fragment, so the views no
    // longer refer to it once it has been unbound.
    noButlerButtonView.setOnClickListener(null);
    noButlerButtonView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    repairView.setOnClickListener(null);
    repairView = null;
    waterView.setOnClickListener(null);
    waterView = null;
    callView.setOnClickListener(null);
    callView = null;
    checkAllTaskView.setOnClickListener(null);
    checkAllTaskView = null;
    serviceTeamScoreView.setOnClickListener(null);
    serviceTeamScoreView = null;
    complainView.setOnClickListener(null);
    complainView = null;
    newestTaskView.setOnClickListener(null);
    newestTaskView = null;
  }
}
