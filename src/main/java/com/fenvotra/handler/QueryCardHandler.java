/*
 * Handles three bill-card queries, chosen by msg.what: card number, transactions and monthly sum.
 * Each case casts obj to its response type and checks for null, then for a "000" code. A null
 * response toasts a fixed message alone. A failure code toasts a fixed prefix together with the
 * response.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.PropertyBillCardActivity_E;
import com.fenvotra.model.http.QueryCardMonthSumRsp;
import com.fenvotra.model.http.QueryCardNoRsp;
import com.fenvotra.model.http.QueryCardTransactionsRsp;

import java.lang.ref.WeakReference;

public class QueryCardHandler extends Handler{
	
	WeakReference<PropertyBillCardActivity_E> mActivity;
	
	/**
	 * These constants must equal the what values the senders use. The switch cases below depend on
	 * them.
	 */
	private final int CARD_NO_REQUEST = 200;
	private final int CARD_TRANSACTIONS_REQUEST = 201;
	private final int CARD_SUM_REQUEST = 202;
	
	public QueryCardHandler(PropertyBillCardActivity_E activity) {
		mActivity = new WeakReference<PropertyBillCardActivity_E>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		PropertyBillCardActivity_E activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// There is no default branch, so any other what value does nothing.
		switch(msg.what){
		case CARD_NO_REQUEST:
			QueryCardNoRsp rsp = (QueryCardNoRsp) msg.obj;
			if(rsp == null){
				activity.toastWrongMsg("查询卡号信息失败！");
			}else if(rsp.getHead().getCode().equals("000")){
				activity.setCardInfo(rsp);
			}else{
				activity.toastWrongMsg("查询卡号信息失败:",rsp);
			}
			break;
		case CARD_TRANSACTIONS_REQUEST:
			QueryCardTransactionsRsp mTransactionsRsp = (QueryCardTransactionsRsp) msg.obj;
			if(mTransactionsRsp == null){
				activity.toastWrongMsg("查询卡消费明细失败！");
			}else if(mTransactionsRsp.getHead().getCode().equals("000")){
				// The position comes from the activity when the message is handled, not from when
				// the request was sent.
				activity.setCardTransactionsInfo(mTransactionsRsp, activity.getRecentPositon());
			}else{
				activity.toastWrongMsg("查询卡消费明细失败：", mTransactionsRsp);
			}
			break;
		case CARD_SUM_REQUEST:
			QueryCardMonthSumRsp mRsp = (QueryCardMonthSumRsp) msg.obj;
			if(mRsp == null){
				activity.toastWrongMsg("查询月交易总额信息失败！");
			}else if(mRsp.getHead().getCode().equals("000")){
				activity.setCardMonthSumInfo(mRsp);
			}else{
				activity.toastWrongMsg("查询月交易总额信息失败:",mRsp);
			}
			break;
		}
	}
}
