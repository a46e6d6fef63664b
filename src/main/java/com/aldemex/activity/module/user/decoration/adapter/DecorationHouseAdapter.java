/*
 * Lists the user's houses with a role label and background taken from the identity, the project
 * name and the house name, and marks one selected row with a check icon. setSelectedPosition
 * stores the chosen position and redraws every row.
 */
package com.aldemex.activity.module.user.decoration.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.model.oldResponse.UserHouse;

/**
 * 装修人员所在项目房间号
 */

public class DecorationHouseAdapter extends QuickAdapter<UserHouse> {
    /**
     * -1 means no row is selected, so every row shows the unselected icon.
     */
    public int selectedPosition = -1;
    public Context context;

    public DecorationHouseAdapter(Context context) {
        super(R.layout.act_decroation_select_house_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, UserHouse item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tvMyRole, Identity.getIdentityLabel(context, item.identity));
        helper.setBackgroundResource(R.id.tvMyRole, Identity.getIdentityBackground(context, item.identity));
        helper.setText(R.id.tvMyProjectName, item.projectName);
        helper.setText(R.id.tvMyHouseName, item.name);
        ImageView imageView = helper.getView(R.id.check_iv);
        // Compared with the holder's adapter position, so only the row at the stored position
        // shows the selected icon.
        if (selectedPosition > -1 && selectedPosition == helper.getAdapterPosition()) {
            imageView.setImageResource(R.mipmap.select_selected_24);
        } else {
            imageView.setImageResource(R.mipmap.select_unselected_24);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh so the previously selected row is redrawn unchecked as well.
        notifyDataSetChanged();
    }
}
