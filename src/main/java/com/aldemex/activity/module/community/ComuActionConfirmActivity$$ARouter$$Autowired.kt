/*
 * Copies the integer "type" extra from a ComuActionConfirmActivity's launching intent into its
 * type field when ARouter calls inject. Any other target raises IllegalStateException.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ComuActionConfirmActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? ComuActionConfirmActivity
        ?: throw IllegalStateException("The target that needs to be injected must be ComuActionConfirmActivity, please check your code!")
    val extras = substitute.intent?.extras
    if (extras != null) {
      // The current field value is the default, so a missing extra leaves type unchanged.
      substitute.type = extras.getInt("type", substitute.type)
    }
  }
}
