/*
 * Binds each row of the company select list. It shows the company name and picks the selected or
 * unselected icon by comparing the row's adapter position with the activity's selectedPosition.
 * The icon gets a CompanyIconClickListener, which writes that field back and refreshes the list,
 * so the adapter and the activity share one selection value.
 */
package com.aldemex.activity.module.user.invoice;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.model.response.ReceiptCompanyInforResponse;

class ReceiptCompanyAdapter extends QuickAdapter<ReceiptCompanyInforResponse.ReceiptCompanyInfor> {

    public final ReceiptCompanySelectActivity activity;

    public ReceiptCompanyAdapter(ReceiptCompanySelectActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ReceiptCompanyInforResponse.ReceiptCompanyInfor item) {
        helper.setText(R.id.name_tv, item.custcreName);
        ImageView imageView = helper.getView(R.id.image_view);
        int position = helper.getAdapterPosition();

        if (activity.selectedPosition == position) {
            imageView.setImageResource(R.mipmap.select_selected_24);
        } else {
            imageView.setImageResource(R.mipmap.select_unselected_24);
        }

        // A new listener is created on every bind, so it carries the position this row holds now
        // rather than one from an earlier recycle.
        imageView.setOnClickListener(new CompanyIconClickListener(this,position));
    }
}
