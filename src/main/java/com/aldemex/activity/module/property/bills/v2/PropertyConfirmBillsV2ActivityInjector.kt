/*
 * Copies the launching intent's extras into the activity's @Autowired fields. Each field uses its
 * own name as the key, except mEndMonth and mSource, which read month and source. Each read passes
 * the field's current value as the default and falls back to it again when the intent or its
 * extras are null. A missing extra therefore leaves the field unchanged; for example, type stays 1
 * when no type extra is sent.
 */
package com.aldemex.activity.module.property.bills.v2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class PropertyConfirmBillsV2ActivityInjector : ISyringe {
    private var serializationService :SerializationService ?= null

    /**
     * A target that is not a PropertyConfirmBillsV2Activity, including null, raises
     * IllegalStateException before any field is written.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? PropertyConfirmBillsV2Activity
        substitute ?: throw IllegalStateException("The target that needs to be injected must be PropertyConfirmBillsV2Activity, please check your code!");
        substitute?.run {
            substitute.mEndMonth = substitute.intent?.extras?.getString("month", substitute.mEndMonth) ?: substitute.mEndMonth
            substitute.houseCode = substitute.intent?.extras?.getString("houseCode", substitute.houseCode) ?: substitute.houseCode
            substitute.houseName = substitute.intent?.extras?.getString("houseName", substitute.houseName) ?: substitute.houseName
            substitute.projectCode = substitute.intent?.extras?.getString("projectCode", substitute.projectCode) ?: substitute.projectCode
            substitute.projectName = substitute.intent?.extras?.getString("projectName", substitute.projectName) ?: substitute.projectName
            substitute.type = substitute.intent?.extras?.getInt("type", substitute.type) ?: substitute.type
            substitute.parkingCode = substitute.intent?.extras?.getString("parkingCode", substitute.parkingCode) ?: substitute.parkingCode
            substitute.parkingName = substitute.intent?.extras?.getString("parkingName", substitute.parkingName) ?: substitute.parkingName
            substitute.mSource = substitute.intent?.extras?.getInt("source", substitute.mSource) ?: substitute.mSource
        }
    }
}
