/*
 * Copies the routed "houseCode", "houseName" and "identity" extras into
 * OwnerInfoSupplementActivity's fields when ARouter inject is called on it. A string field is
 * overwritten only when its key is present with a non-null value; otherwise the field keeps its
 * current value. identity passes the current field value as the getInt default, so a missing key
 * leaves it unchanged. Any other target type throws IllegalStateException.
 */
package com.aldemex.activity.module.user.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OwnerInfoSupplementActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute = target as? OwnerInfoSupplementActivity
            ?: throw IllegalStateException("The target that needs to be injected must be OwnerInfoSupplementActivity, please check your code!")
        substitute.routeHouseCode = substitute.intent?.extras?.let {
            if (it.containsKey(
                    "houseCode"
                )) {
                it.getString("houseCode")
            } else {
                null
            }
        } ?: substitute.routeHouseCode
        substitute.routeHouseName = substitute.intent?.extras?.let {
            if (it.containsKey(
                    "houseName"
                )) {
                it.getString("houseName")
            } else {
                null
            }
        } ?: substitute.routeHouseName
        substitute.intent?.extras?.let {
            substitute.routeIdentity = it.getInt("identity", substitute.routeIdentity)
        }
    }
}
