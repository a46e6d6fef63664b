/*
 * Copies the "coupon_id" string extra from a CouponDetailActivity's intent into its couponID field
 * whenever inject runs, and throws IllegalStateException for any other target type. It also looks
 * up SerializationService through ARouter navigation and keeps it in a field.
 */
package com.aldemex.activity.module.shoppingMall.coupon

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CouponDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? CouponDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CouponDetailActivity, please check your code!")
        substitute.run {
            this.intent?.extras?.run {
                // A missing key or a null string leaves couponID unchanged.
                if (containsKey("coupon_id")) {
                    this.getString("coupon_id")?.let {
                        substitute.couponID =
                            it
                    }
                }
            }
        }
    }

}
