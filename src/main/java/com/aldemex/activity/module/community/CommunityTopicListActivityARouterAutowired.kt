/*
 * Copies route extras from a CommunityTopicListActivity's launching intent into its mTagId and
 * mTitle fields. Any other target makes it throw IllegalStateException. mTagId keeps its current
 * value when "id" is absent, and mTitle changes only when "title" is present and not null.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityTopicListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? CommunityTopicListActivity
                ?: throw IllegalStateException("The target that needs to be injected must be CommunityTopicListActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // getInt falls back to the field's current value, so a missing id leaves the
                // default 0.
                substitute.mTagId = bundle.getInt("id", substitute.mTagId)
            }
        }
        val titleIntent = substitute.intent
        if (titleIntent != null) {
            val bundle = titleIntent.extras
            if (bundle != null && bundle.containsKey("title")) {
                val string = bundle.getString("title")
                if (string != null) {
                    substitute.mTitle = string
                }
            }
        }
    }
}
