/*
 * Copies launch-intent extras into a CommunityCommonPostActivity's autowired fields: "id" into
 * mTagId, "title" into mTitle, "image" into url, "type" into sort, "color" into color, "list" into
 * ids and "sticky" into sticky. Any other target type throws IllegalStateException. A missing
 * intent, bundle or key leaves the corresponding field untouched.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityCommonPostActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? CommunityCommonPostActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CommunityCommonPostActivity, please check your code!")
        var intent = substitute.intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The int fields use their current values as defaults, so an absent key keeps
                // them.
                substitute.mTagId = bundle.getInt("id", substitute.mTagId)
            }
        }
        if (intent != null) {
            val bundle = intent.extras
            // The string fields are assigned only when the key exists and its value is non-null.
            if (bundle != null && bundle.containsKey("title")) {
                val tempTitle = bundle.getString("title")
                if (tempTitle != null) {
                    substitute.mTitle = tempTitle
                }
            }
        }
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey("image")) {
                val tempUrl = bundle.getString("image")
                if (tempUrl != null) {
                    substitute.url = tempUrl
                }
            }
        }
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The "type" extra is stored in sort, not in a field named type.
                substitute.sort = bundle.getInt("type", substitute.sort)
            }
        }
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey("color")) {
                val tempColor = bundle.getString("color")
                if (tempColor != null) {
                    substitute.color = tempColor
                }
            }
        }
        // "list" is read from the intent as a Serializable rather than from the bundle. The cast
        // checks only for ArrayList, not the element type, and any other value leaves ids
        // unchanged.
        val serializableExtra = if (intent != null) intent.getSerializableExtra("list") else null
        val tempIds = serializableExtra as? ArrayList<Int>
        if (tempIds != null) {
            substitute.ids = tempIds
        }
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey("sticky")) {
                val tempSticky = bundle.getString("sticky")
                if (tempSticky != null) {
                    substitute.sticky = tempSticky
                }
            }
        }
    }
}
