/*
 * Copies launch extras into a TaskCreateAct instance so it can start with values passed through
 * navigation. inject fetches the serialization service and rejects any target that is not a
 * TaskCreateAct. It then reads "type", "hint" and "content" from the intent extras.
 */
package com.aldemex.activity.module.property.task

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TaskCreateAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute : TaskCreateAct? = if (target is TaskCreateAct) target as TaskCreateAct else null
        checkNotNull(substitute) {
            "The target that needs to be injected must be TaskCreateAct, please check your code!"
        }
        // Each field keeps its current value when its key is missing or maps to null, so an intent
        // without "hint" leaves hint unchanged.
        substitute.also {
            it.intent?.extras?.also {
                substitute.type = it.getInt("type", substitute.type)
            }
            it.intent?.extras?.also {
                if (it.containsKey("hint")) {
                    substitute.hint  = it.getString("hint") ?: substitute.hint
                }
            }
            it.intent?.extras?.also {
                if (it.containsKey("content")) {
                    substitute.mInitContent = it.getString("content") ?: substitute.mInitContent
                }
            }
        }
    }
}
