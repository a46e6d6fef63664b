/*
 * Copies the "id" and "type" intent extras into a CommunityMyActDetailActivity, keeping each
 * field's current value when the intent, its extras or the key is missing. inject takes the target
 * as Any and throws IllegalStateException for any other type.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityMyActDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? CommunityMyActDetailActivity
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be CommunityMyActDetailActivity, please check your code!")
        }
        
        // For example, with no "id" extra, mActivityId keeps its initial 0.
        substitute.mActivityId = substitute.intent?.extras?.getInt("id", substitute.mActivityId) ?: substitute.mActivityId
        
        substitute.type = substitute.intent?.extras?.getInt("type", substitute.type) ?: substitute.type
    }
}
