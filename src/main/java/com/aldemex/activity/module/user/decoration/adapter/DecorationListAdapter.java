/*
 * Binds each decoration request in a list to a row showing its status text in a colour matched to
 * that status, plus the names of its project and house. The context passed to the constructor is
 * used to look up the status colours.
 */
package com.aldemex.activity.module.user.decoration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.model.oldResponse.DecorationResponse;

public class DecorationListAdapter extends QuickAdapter<DecorationResponse.ItemsBean> {
    public Context context;

    public DecorationListAdapter(Context context) {
        super(R.layout.decoration_list_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DecorationResponse.ItemsBean item) {
        TextView statusText = helper.getView(R.id.status_tv);
        // Status 0, 1 and 2 each set their own label, with colours V4_F11_assist, V4_F13 and V4_Z1
        // in that order.
        if (item.getStatus() == 0) {
            statusText.setText("等待处理");
            statusText.setTextColor(context.getResources().getColor(R.color.V4_F11_assist));
        } else if (item.getStatus() == 1) {
            statusText.setText("已完成登记");
            statusText.setTextColor(context.getResources().getColor(R.color.V4_F13));
        } else if (item.getStatus() == 2) {
            statusText.setText("登记未通过");
            statusText.setTextColor(context.getResources().getColor(R.color.V4_Z1));
        }
        // Project and house names are set when present and cleared when missing, so a recycled
        // row shows no earlier text.
        if(item.getProject() != null){
            helper.setText(R.id.project_tv, item.getProject().getName());
        } else {
            helper.setText(R.id.project_tv, "");
        }
        if(item.getHouse() != null){
            helper.setText(R.id.house_tv, item.getHouse().getName());
        } else {
            helper.setText(R.id.house_tv, "");
        }
    }
}
