/*
 * One adapter serves two kinds of record list, month summaries and single trades, and tells them
 * apart per row with instanceof. Both kinds share the ItemServiceCardMonthDetailBinding row. The
 * list's element type is a wildcard, so the caller decides which records go in.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aldemex.activity.databinding.ItemServiceCardMonthDetailBinding;
import com.aldemex.activity.http.response.GetServiceTheMonthCardDetailResponse;
import com.aldemex.activity.http.response.GetServiceUnitCardRecordResponse;

import java.util.List;

/**
 * The rows of a one-card's records: a month's spending (its month and total), or one trade (where,
 * when, its kind and amount).
 */
public class CardRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> records;

    public CardRecordAdapter(Context context, List<?> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemServiceCardMonthDetailBinding row = convertView != null ? ItemServiceCardMonthDetailBinding.bind(convertView)
                : ItemServiceCardMonthDetailBinding.inflate(LayoutInflater.from(context), parent, false);
        Object record = records.get(position);
        // Trade records fill all three texts. Any other record is cast to the month type, so a
        // list holding a third type throws ClassCastException.
        if (record instanceof GetServiceTheMonthCardDetailResponse.Result.Record) {
            GetServiceTheMonthCardDetailResponse.Result.Record trade = (GetServiceTheMonthCardDetailResponse.Result.Record) record;
            row.tvExpenseAddress.setText(trade.getMerchant_name());
            row.tvExpenseTime.setText(trade.getTrans_time());
            row.tvOneBillCost.setText(trade.getTrans_type() + " " + trade.getTrans_amt() + "元");
        } else {
            GetServiceUnitCardRecordResponse.Result.Data month = (GetServiceUnitCardRecordResponse.Result.Data) record;
            // tran_date must have at least six characters, read as yyyyMM. For example, "202403"
            // becomes 2024年03月, while a shorter string throws StringIndexOutOfBoundsException.
            row.tvExpenseAddress.setText(month.getTran_date().substring(0, 4) + "年" + month.getTran_date().substring(4, 6) + "月");
            // Clears the time text, since a recycled row may still show a trade's time.
            row.tvExpenseTime.setText("");
            row.tvOneBillCost.setText(month.getTran_amt() + "元");
        }
        return row.getRoot();
    }
}
