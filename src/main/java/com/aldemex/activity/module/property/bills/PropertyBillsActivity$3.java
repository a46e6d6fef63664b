/*
 * Receives the order list for this activity and shows a dialog for the first order only: status 11
 * opens the unfinished-payment dialog, and status 0 opens the unpaid-order dialog.
 */
package com.aldemex.activity.module.property.bills;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.response.BillOrderResponse;

import java.util.List;

class PropertyBillsActivity$3 extends RxSubscriber<List<BillOrderResponse.BillOrderData>> {

    PropertyBillsActivity$3(PropertyBillsActivity activity) {
        this.activity = activity;
    }

    public PropertyBillsActivity activity;

    @Override
    public boolean isHandleError(Throwable e) {
        return false;
    }

    @Override
    public void onFail(Throwable e) {

    }

    @Override
    public void onSuccess(List<BillOrderResponse.BillOrderData> billList) {
        // A null or empty list is silently ignored.
        if (billList == null || billList.isEmpty()) {
            return;
        }

        BillOrderResponse.BillOrderData billOrderData = billList.get(0);
        int status = billOrderData.status;//状态 0.待支付 11.支付中
        if (status == 11) {
            activity.showUnfinishedOrderDialog(billOrderData);
        } else if (status == 0) {
            activity.showUnpaidOrderDialog(billOrderData);
        }
    }
}
