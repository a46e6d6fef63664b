/*
 * Copies the "id" string extra from a MsgContentAct's launch intent into its msgId field;
 * injecting any other target type throws IllegalStateException.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MsgContentAct$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? MsgContentAct ?: throw IllegalStateException("The target that needs to be injected must be MsgContentAct, please check your code!")
    substitute.let {
      val extras = it.intent?.extras
      extras?.run{
        // A missing key or a null value returns early, so msgId keeps its empty default.
        if (!containsKey("id")) return
        it.msgId = getString("id") ?: return
      }
    }
  }
}
