/*
 * Bridges a confirm dialog to CarportUnpaidBillActivity.submitOrder with the activity's
 * carportData and billList; activity must be set before confirming, and cancel does nothing.
 */
package com.aldemex.activity.module.user.mine

import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.module.property.model.response.BillData

class CarportBillSubmitCallback : DialogUtil.Callback {
    internal lateinit var activity: CarportUnpaidBillActivity
    internal var billList: List<BillData>? = null

    override fun onConfirm(payAmount: String) {
        activity.submitOrder(activity.carportData, billList)
    }

    override fun onCancel() {

    }
}
