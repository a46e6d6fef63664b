/*
 * Handles the result of a check on whether a payment password has been set. The caller must set
 * activity, orderNo and payMethod before results arrive, or the lateinit access throws. If the
 * data is null or needSet is true, the user sees a toast and SetPayPwdAct opens. Otherwise the
 * callback saves the sp_has_set_pwd flag and opens CheckPasswordActivity with the order details.
 */
package com.aldemex.activity.module.pay

import android.content.Intent
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.module.common.model.response.CheckSetTransactionPwdData
import com.aldemex.activity.module.common.pay.CheckPasswordActivity
import com.aldemex.activity.module.common.pay.NewPayActivity
import com.aldemex.activity.module.plus.setting.SetPayPwdAct
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.util.VkSPUtils

class WalletPay{
    companion object {
        class CheckTransactionPwdCallback : RxSubscriber<HttpResultNew<CheckSetTransactionPwdData>?>() {
            /**
             * payType may stay null and is passed on to CheckPasswordActivity as it is.
             */
            var payType:Int? =null
            lateinit var  activity: NewPayActivity
            lateinit var  orderNo: String
            lateinit var  payMethod: String
            override fun onSuccess(t: HttpResultNew<CheckSetTransactionPwdData>?) {
                val data = t?.getData()
                if (data ==null || data.needSet) {
                    ToastUtils.getInstance().show("请先设置密码")
                    activity.startActivity(Intent(activity, SetPayPwdAct::class.java))
                }else {
                    VkSPUtils.getInstance().put("sp_has_set_pwd",true)
                    CheckPasswordActivity.start(
                    activity,
                    orderNo,
                    payMethod,payType
                    )
                    }
            }

            /**
             * Nothing more here: RxSubscriber's error handling already shows the failure as a toast.
             */
            override fun onFail(throwable: Throwable) {
            }
        }
    }
}
