/*
 * Reads the int "type" extra of the launching intent into CarportProjectSearchActivity.type, with
 * the field's current value as the default. With no extras bundle the field is left as it is; a
 * target of any other type throws IllegalStateException.
 */
package com.aldemex.activity.module.user.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CarportProjectSearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? CarportProjectSearchActivity ?: throw IllegalStateException("The target that needs to be injected must be CarportProjectSearchActivity, please check your code!")
    substitute.type = substitute.intent?.extras?.getInt("type", substitute.type) ?: substitute.type
  }
}
