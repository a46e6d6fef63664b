/*
 * Copies the need_update_user_infor boolean extra from a HousesActivity's intent into its
 * needUpdate field.
 */
package com.aldemex.activity.module.user.mine

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the autowired fields of [HousesActivity] from its intent extras.
 */
class `HousesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type, including null, throws IllegalStateException.
        val substitute = target as? HousesActivity
            ?: throw IllegalStateException("The target that needs to be injected must be HousesActivity, please check your code!")
        val intent = substitute.intent
        if (null != intent) {
            val extras: BaseBundle? = intent.extras
            if (null != extras) {
                // A missing intent, extras or key leaves the field's current value, false by
                // default.
                substitute.needUpdate = extras.getBoolean("need_update_user_infor", substitute.needUpdate)
            }
        }
    }
}
