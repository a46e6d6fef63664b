/*
 * Copies launch extras into the fields of SelectPropertyActivity and throws IllegalStateException
 * for any other target. The money value is read with getInt, so its current field value is kept as
 * the default. Each string field is overwritten only when its key is present and the stored value
 * is not null, so route values win over the fallbacks that initData applies later only to empty
 * fields.
 */
package com.aldemex.activity.module.property.bills.v2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectPropertyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? SelectPropertyActivity ?: throw IllegalStateException("The target that needs to be injected must be SelectPropertyActivity, please check your code!")
        substitute.intent?.extras?.let {
            substitute.mTotalAmount = it.getInt("money", substitute.mTotalAmount)
        }
        substitute.intent?.extras?.takeIf { it.containsKey("year") }?.getString("year")
            ?.let {
                substitute.year = it
            }
        substitute.intent?.extras?.takeIf { it.containsKey("houseCode") }?.getString("houseCode")
            ?.let {
                substitute.houseCode = it
            }
        substitute.intent?.extras?.takeIf { it.containsKey("houseName") }?.getString("houseName")
            ?.let {
                substitute.houseName = it
            }
        substitute.intent?.extras?.takeIf { it.containsKey("projectCode") }?.getString("projectCode")
            ?.let {
                substitute.projectCode = it
            }
        substitute.intent?.extras?.takeIf { it.containsKey("projectName") }?.getString("projectName")
            ?.let {
                substitute.projectName = it
            }
    }
}
