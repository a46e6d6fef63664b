/*
 * Copies the "id" string extra from a ServiceTaskDetailActivity's launching intent into its
 * mTaskNo field. inject first fetches a SerializationService through ARouter, then casts the
 * target and hands it to the companion's inject. Any other target type throws
 * IllegalStateException.
 */
package com.aldemex.activity.module.property.task

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceTaskDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        (target as? ServiceTaskDetailActivity)?.let(Companion::inject)
            ?: throw IllegalStateException("The target that needs to be injected must be ServiceTaskDetailActivity, please check your code!")
    }

    companion object {
        private fun inject(target: ServiceTaskDetailActivity) {
            target.intent?.let {
                it.extras?.let { bundle ->
                    if (bundle.containsKey("id")) {
                        // A missing intent, missing extras, absent key or null value leaves
                        // mTaskNo unchanged.
                        bundle.getString("id")?.let { target.mTaskNo = it }
                    }
                }
            }
        }
    }
}
