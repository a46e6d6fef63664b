/*
 * Copies intent extras into DiscountMapperActivity's tab and link fields for ARouter, and throws
 * IllegalStateException when the target is any other type.
 */
package com.aldemex.activity.module.newHome

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DiscountMapperActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: DiscountMapperActivity = target as? DiscountMapperActivity
            ?: throw IllegalStateException("The target that needs to be injected must be DiscountMapperActivity, please check your code!")
        // The field's current value is the fallback, so a missing extra, extras bundle or intent
        // leaves tab at its default of 1, and link likewise keeps its empty default.
        substitute.tab =
            substitute.intent?.extras?.getInt("tab", substitute.tab) ?: substitute.tab
        substitute.link =
            substitute.intent?.extras?.getString("link") ?: substitute.link
    }
}
