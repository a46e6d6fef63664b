/*
 * When inject is given a CommunityChamberListActivity, fills mTagId from the "id" int extra and
 * mTitle from the "title" string extra of its intent. Any other target type throws
 * IllegalStateException.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityChamberListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? CommunityChamberListActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CommunityChamberListActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The current mTagId is the default, so a missing key keeps it.
                substitute.mTagId = bundle.getInt("id", substitute.mTagId)
            }
        }
        if (intent != null) {
            val bundle = intent.extras
            // mTitle changes only when the key is present and its value is non-null, so a null
            // title extra leaves the earlier value.
            if (bundle != null && bundle.containsKey("title")) {
                val tempTitle = bundle.getString("title")
                if (tempTitle != null) {
                    substitute.mTitle = tempTitle
                }
            }
        }
    }
}
