/*
 * Shows each past payment as one row of text: order date, goods and amount, separated by two
 * spaces, with the amount after a ￥ sign.
 */
package com.fenvotra.adapter;

import android.content.Context;
import com.fenvotra.model.common.QueryPaymentListBean;
import java.util.List;

/**
 * Past payments: date, goods and amount of each.
 */
public class BillsHistoryAdapter extends TextRowAdapter<QueryPaymentListBean.PayInfo> {

	public BillsHistoryAdapter(Context context, List<QueryPaymentListBean.PayInfo> data) {
		super(context, data);
	}

	@Override
	protected String getText(QueryPaymentListBean.PayInfo item) {
		// Concatenation never yields null, so a missing field shows as the word "null" rather than
		// as an empty row.
		return item.getOrder_date() + "  " + item.getGood() + "  ￥" + item.getPay_money();
	}
}
