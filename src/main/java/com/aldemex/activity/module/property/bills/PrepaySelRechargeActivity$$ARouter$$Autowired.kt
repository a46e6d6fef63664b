/*
 * Copies launch extras into a PrepaySelRechargeActivity's fields when ARouter injects it. inject
 * casts the target and throws IllegalStateException for any other type, then reads the Intent's
 * extras key by key. Int and Boolean fields fall back to their current value when the extras or
 * the key are missing, so the activity's field initialisers act as defaults.
 */
package com.aldemex.activity.module.property.bills

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PrepaySelRechargeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? PrepaySelRechargeActivity
            ?: throw IllegalStateException("The target that needs to be injected must be PrepaySelRechargeActivity, please check your code!")
        // "type" fills mType, which the activity later uses to choose between the house and
        // carport presenters.
        substitute.mType = substitute.intent?.extras?.getInt("type", substitute.mType) ?: substitute.mType
        substitute.mCharge = substitute.intent?.extras?.getInt("charge", substitute.mCharge) ?: substitute.mCharge
        (substitute.intent?.extras?.takeIf { it.containsKey("code") }?.getString("code") as? String)?.let {
            substitute.mCode = it
        }
        (substitute.intent?.extras?.takeIf { it.containsKey("carport") }?.getString("carport") as? String)?.let {
            substitute.carportString = it
        }
        (substitute.intent?.extras?.takeIf { it.containsKey("money") }?.getString("money") as? String)?.let {
            substitute.mMoney = it
        }
        substitute.isFinish = substitute.intent?.extras?.getBoolean("finish", substitute.isFinish) ?: substitute.isFinish
        substitute.isChangeEnable = substitute.intent?.extras?.getBoolean("change", substitute.isChangeEnable) ?: substitute.isChangeEnable
        substitute.carIdentify = substitute.intent?.extras?.getBoolean("carIdentify", substitute.carIdentify) ?: substitute.carIdentify
    }
}
