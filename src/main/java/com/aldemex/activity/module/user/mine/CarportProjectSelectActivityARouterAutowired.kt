/*
 * Copies the "type" Int extra from the launching intent into CarportProjectSelectActivity.type.
 * When there is no intent, no extras or no such key, the field keeps its current value.
 */
package com.aldemex.activity.module.user.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name pattern "<Target>$$ARouter$$Autowired".
class `CarportProjectSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Any target that is not a CarportProjectSelectActivity makes this throw IllegalStateException
     * before anything is assigned.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as? CarportProjectSelectActivity
                ?:
                throw IllegalStateException("The target that needs to be injected must be CarportProjectSelectActivity, please check your code!")
        activity.apply {
            this.type = activity.intent?.extras?.getInt("type", type) ?: type
        }
    }
}
