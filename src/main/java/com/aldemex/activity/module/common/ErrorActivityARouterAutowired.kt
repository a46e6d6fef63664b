/*
 * Copies the "type" extra from an ErrorActivity's launch intent into its type field. The field
 * keeps its current value when the extra or the extras bundle is missing. A target of any other
 * class fails with IllegalStateException.
 */
package com.aldemex.activity.module.common

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ErrorActivity$$ARouter$$Autowired`: ISyringe {

    //声明一个SerializationService 对象
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ErrorActivity
        checkNotNull(substitute) { "The target that needs to be injected must be ErrorActivity, please check your code!" }

        val bundle: BaseBundle? = substitute.intent?.extras
        bundle?.also {
            substitute.type = it.getInt("type", substitute.type)
        }
    }
}
