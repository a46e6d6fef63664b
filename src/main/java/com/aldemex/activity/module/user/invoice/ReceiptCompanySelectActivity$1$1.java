package com.aldemex.activity.module.user.invoice;

import android.view.View;

/**
 * Icon click: stores this row as selected, then rebinds every row so only this row shows the
 * ticked icon.
 */
class  ReceiptCompanySelectActivity$1$1 implements View.OnClickListener {
    public final ReceiptCompanySelectActivity$1 adapter;
    public final int position;

    public ReceiptCompanySelectActivity$1$1(ReceiptCompanySelectActivity$1 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
