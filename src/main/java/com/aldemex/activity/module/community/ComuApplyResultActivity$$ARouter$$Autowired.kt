/*
 * Copies the integer "type" extra from a ComuApplyResultActivity's launching intent into its type
 * field when ARouter calls inject. Any other target raises IllegalStateException.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ComuApplyResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? ComuApplyResultActivity
        ?: throw IllegalStateException("The target that needs to be injected must be ComuApplyResultActivity, please check your code!")
    val extras = substitute.intent?.extras
    if (extras != null) {
      // The current field value is the default, so a missing extra leaves type unchanged.
      substitute.type = extras.getInt("type", substitute.type)
    }
  }
}
