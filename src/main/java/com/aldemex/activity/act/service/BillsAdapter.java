/*
 * Shows one bill per row from a list fixed at construction. getView reuses the recycled row or
 * inflates item_service_bills, then fills in the month, the period total and the paid status from
 * the bill at that position. A null list counts as zero rows.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.utils.DateUtils;

import java.util.List;

/** The older bill lists' rows: a month, its total and what of it is still unpaid. */
public class BillsAdapter extends BaseAdapter {
    private final Context context;
    private final List<GetServicePropertyBillResponse.Result.BIS> bills;

    public BillsAdapter(Context context, List<GetServicePropertyBillResponse.Result.BIS> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be an item_service_bills row, since the findViewById
        // lookups below expect its ids.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_service_bills, parent, false);
        GetServicePropertyBillResponse.Result.BIS bill = bills.get(position);
        ((TextView) row.findViewById(R.id.tvBillMonth)).setText(DateUtils.convertFormat(bill.getMth(), "yyyy-MM", "yyyy年MM月"));
        ((TextView) row.findViewById(R.id.tvBillFee)).setText("本期费用合计:" + bill.getTotalExpenses());
        // A bill counts as unpaid only when getTotalUnpaid is non-null and parses to a nonzero
        // float. For example, "0.00" shows 已结清 and "12.5" shows 未结清 12.5. Text that is not a
        // number makes parseFloat throw NumberFormatException.
        boolean unpaid = bill.getTotalUnpaid() != null && Float.parseFloat(bill.getTotalUnpaid()) != 0;
        ((TextView) row.findViewById(R.id.tvBillStatus)).setText(unpaid ? "未结清 " + bill.getTotalUnpaid() : "已结清");
        return row;
    }
}
