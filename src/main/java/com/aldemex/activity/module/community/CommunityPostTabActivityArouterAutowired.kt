/*
 * ARouter injector that fills CommunityPostTabActivity.mTagId from the "id" extra and mTitle from
 * the "title" extra.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityPostTabActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as? CommunityPostTabActivity
        if (activity == null) {
            throw IllegalStateException("The target that needs to be injected must be CommunityPostTabActivity, please check your code!")
        }
        // A missing Intent, extras bundle or key keeps the current mTagId.
        activity.mTagId = (activity.intent?.extras
                ?.getInt("id", activity.mTagId)
                ?: activity.mTagId)
        // The title is read only when the key exists, and a null string value also keeps the
        // current mTitle.
        activity.mTitle = (activity.intent?.extras
                ?.takeIf { it.containsKey("title") }
                ?.getString("title")
                ?: activity.mTitle)
    }
}
