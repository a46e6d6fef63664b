/*
 * Connects the views of a unit-card list screen to MineUnitCardNewActivity's fields and clears
 * them in unbind. The constructor looks up ten ids under source, and any missing one throws with
 * the quoted field name. No listeners are attached here, so the target must wire its own clicks.
 * After unbind the target's fields are null, and a second unbind throws.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.commonview.RefreshLayout;

public class MineUnitCardNewActivity_ViewBinding implements Unbinder {
  private MineUnitCardNewActivity target;

  public MineUnitCardNewActivity_ViewBinding(MineUnitCardNewActivity target, View source) {
    this.target = target;

    // The first three ids are snake_case while their fields are camelCase; the mapping is fixed
    // only by these calls.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btnRight is bound as a TextView, so the view under btn_right only has to be a TextView or a
    // subclass of it.
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.lvMyUnitCards = Utils.findRequiredViewAsType(source, R.id.lvMyUnitCards, "field 'lvMyUnitCards'", ListView.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.llButtons, "field 'llButtons'", LinearLayout.class);
    target.activityMineUnitCardNew = Utils.findRequiredViewAsType(source, R.id.activity_mine_unit_card_new, "field 'activityMineUnitCardNew'", RelativeLayout.class);
    // The refresh container is bound as the app's own RefreshLayout type, and the cast fails if
    // the layout uses another class for this id.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rlEmptyView, "field 'rlEmptyView'", RelativeLayout.class);
    target.llBundlUnitCardInEmptyView = Utils.findRequiredViewAsType(source, R.id.llBundlUnitCardInEmptyView, "field 'llBundlUnitCardInEmptyView'", LinearLayout.class);
    target.btnQueryOldUnitCardInEmptyView = Utils.findRequiredViewAsType(source, R.id.btnQueryOldUnitCardInEmptyView, "field 'btnQueryOldUnitCardInEmptyView'", Button.class);
  }

  @Override
  public void unbind() {
    MineUnitCardNewActivity target = this.target;
    // Nulling the target first makes the null check reject a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.lvMyUnitCards = null;
    target.llButtons = null;
    target.activityMineUnitCardNew = null;
    target.refresh = null;
    target.rlEmptyView = null;
    target.llBundlUnitCardInEmptyView = null;
    target.btnQueryOldUnitCardInEmptyView = null;
  }
}
