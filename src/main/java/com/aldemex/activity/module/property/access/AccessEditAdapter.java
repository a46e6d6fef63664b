/*
 * Drives a draggable list of access items, each row showing its name, a move icon and tags for the
 * Bluetooth and network channels it offers. Whether tags appear at all depends on accessType,
 * worked out once from the initial list.
 */
package com.aldemex.activity.module.property.access;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.model.response.AccessItemData;

import java.util.List;

public class AccessEditAdapter extends BaseQuickAdapter<AccessItemData, BaseViewHolder> implements DraggableModule {


    /**
     * Set in the constructor from the initial list; 0 or 1 means no item in that list offers
     * Bluetooth.
     */
    public int accessType = 0;
    public AccessEditAdapter(List<AccessItemData> accessItemData) {
        super(R.layout.access_control_wr_item_layout, accessItemData);
        accessType = AccessDataManager.getInstance().computeAccessType(accessItemData);
    }

    @Override
    public void convert(BaseViewHolder helper, AccessItemData item) {

        helper.setText(R.id.name_tv, item.getName());

        helper.setImageResource(R.id.img, R.mipmap.button_move);

        // When the list has no Bluetooth item, the tags are hidden for every row, including
        // network-only rows.
        if (accessType == 0 || accessType == 1) {
            helper.setVisible(R.id.function_layout, false);
            return;
        }

        helper.setVisible(R.id.function_layout, true);
        TextView blueTv = helper.getView(R.id.blue_tv);
        TextView netTv = helper.getView(R.id.net_tv);
        // YD items always show only the network tag.
        if (item.getItemType() == AccessItemData.TYPE_YD) {
            netTv.setVisibility(View.VISIBLE);
            blueTv.setVisibility(View.GONE);
        } else if (item.getItemType() == AccessItemData.TYPE_WR) {
            int openType = item.getWRData().openType;
            // Item types, openType values, and EasyGo flags are mapped here the same way as in
            // computeAccessType. openType values that match no branch leave the previous visibility from
            // the recycled view.
            if (openType == 2 || openType == 4) {
                blueTv.setVisibility(View.VISIBLE);
                netTv.setVisibility(View.GONE);
            } else if (openType == 3) {
                blueTv.setVisibility(View.VISIBLE);
                netTv.setVisibility(View.VISIBLE);
            } else if (openType == 1) {
                blueTv.setVisibility(View.GONE);
                netTv.setVisibility(View.VISIBLE);
            }

        } else if (item.getItemType() == AccessItemData.TYPE_EASYGO) {
            AccessItemData.EasyGoAccessData easyGoAccessData = item.getEasyGoAccessData();
            // Each tag shows when its flag is above zero; both flags at zero hide both tags.
            if (easyGoAccessData.bluetooth > 0 && easyGoAccessData.remoteOpen > 0) {
                blueTv.setVisibility(View.VISIBLE);
                netTv.setVisibility(View.VISIBLE);
            } else if (easyGoAccessData.bluetooth > 0) {
                blueTv.setVisibility(View.VISIBLE);
                netTv.setVisibility(View.GONE);
            } else if (easyGoAccessData.remoteOpen > 0) {
                blueTv.setVisibility(View.GONE);
                netTv.setVisibility(View.VISIBLE);
            } else {
                blueTv.setVisibility(View.GONE);
                netTv.setVisibility(View.GONE);
            }
        }

    }
}
