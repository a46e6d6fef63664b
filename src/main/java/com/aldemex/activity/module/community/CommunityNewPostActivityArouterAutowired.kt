/*
 * ARouter injector that copies the "type" extra of the launching Intent into
 * CommunityNewPostActivity.mTagId.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityNewPostActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target of another type is rejected with an exception.
        val activity = target as? CommunityNewPostActivity
        if (activity == null) {
            throw IllegalStateException("The target that needs to be injected must be CommunityNewPostActivity, please check your code!")
        }
        // When the Intent, its extras or the key is missing, the current mTagId is kept.
        activity.mTagId = (activity.intent?.extras
                ?.getInt("type", activity.mTagId)
                ?: activity.mTagId)
    }
}
