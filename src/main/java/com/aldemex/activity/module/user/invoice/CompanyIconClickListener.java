/*
 * Handles a tap on a company row's icon by storing that row's position as the select activity's
 * selectedPosition and redrawing every row, so only that icon shows as selected.
 */
package com.aldemex.activity.module.user.invoice;

import android.view.View;

class  CompanyIconClickListener implements View.OnClickListener {
    public final ReceiptCompanyAdapter adapter;
    public final int position;

    public CompanyIconClickListener(ReceiptCompanyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
