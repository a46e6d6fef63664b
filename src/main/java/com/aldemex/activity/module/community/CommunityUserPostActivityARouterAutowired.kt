/*
 * Copies the "extra" route value from a CommunityUserPostActivity's launching intent into its url
 * field. It does so only when the key is present and holds a string that is not null. Any other
 * target type throws IllegalStateException.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityUserPostActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? CommunityUserPostActivity
                ?: throw IllegalStateException("The target that needs to be injected must be CommunityUserPostActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey("extra")) {
                val string = bundle.getString("extra")
                if (string != null) {
                    substitute.url = string
                }
            }
        }
    }
}
