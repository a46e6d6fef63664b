/*
 * Fills the four routed fields of MineFeedbackAct from its intent extras, as ARouter's injection
 * step for that activity.
 */
package com.aldemex.activity.module.user.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class MineFeedbackActARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type, including null, throws IllegalStateException.
        var substitute = target as? MineFeedbackAct ?: throw IllegalStateException(
                "The target that needs to be injected must be MineFeedbackAct, please check your code!")
        // Each field is replaced only when a string extra of that key exists; otherwise it keeps
        // its current value.
        substitute.title = substitute.intent?.extras?.getString("title") ?: substitute.title
        substitute.hint = substitute.intent?.extras?.getString("hint") ?: substitute.hint
        substitute.content = substitute.intent?.extras?.getString("content") ?: substitute.content
        substitute.category = substitute.intent?.extras?.getString("category") ?: substitute.category
    }
}
