/*
 * When inject is given a BaseCommunityListActivity, copies the "data" int extra of its intent into
 * mType. Any other target type throws IllegalStateException.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaseCommunityListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? BaseCommunityListActivity
            ?: throw IllegalStateException("The target that needs to be injected must be BaseCommunityListActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The current mType is passed as the default, so a missing intent, bundle or key
                // leaves the field's own value in place.
                substitute.mType = bundle.getInt("data", substitute.mType)
            }
        }
    }
}
