/*
 * Fills the six TextView fields of one card-row ViewHolder from a row view, and clears them again
 * in unbind. The constructor looks up each id inside the row passed as source and stores the view
 * in the matching holder field.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class MineUnitCardNewActivity$UnitCardNewAdapter$ViewHolder_ViewBinding implements Unbinder {

    private MineUnitCardNewActivity.UnitCardNewAdapter.ViewHolder target;

    public MineUnitCardNewActivity$UnitCardNewAdapter$ViewHolder_ViewBinding(MineUnitCardNewActivity.UnitCardNewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the row lacks the id or holds
        // another view type, so item_new_unit_card must contain all six TextViews.
        target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
        target.tvAddMoney = Utils.findRequiredViewAsType(source, R.id.tvAddMoney, "field 'tvAddMoney'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvModifyPassWord = Utils.findRequiredViewAsType(source, R.id.tvModifyPassWord, "field 'tvModifyPassWord'", TextView.class);
        target.tvUnbundling = Utils.findRequiredViewAsType(source, R.id.tvUnbundling, "field 'tvUnbundling'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling this.target before clearing the fields makes a second unbind call stop at the
        // null check.
        MineUnitCardNewActivity.UnitCardNewAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.tvRemain = null;
        target.tvCardNum = null;
        target.tvAddMoney = null;
        target.tvDetail = null;
        target.tvModifyPassWord = null;
        target.tvUnbundling = null;
    }

}
