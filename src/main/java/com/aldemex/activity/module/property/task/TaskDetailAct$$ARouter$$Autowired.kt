/*
 * Copies the "id" and "view_status" extras from a TaskDetailAct's launching intent into its taskNo
 * and viewStatus fields. Any other target type makes inject throw IllegalStateException.
 */
package com.aldemex.activity.module.property.task

import android.content.Intent
import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `TaskDetailAct$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: TaskDetailAct? = target as? TaskDetailAct
    if(substitute == null){
      throw IllegalStateException("The target that needs to be injected must be TaskDetailAct, please check your code!")
    } else {
      val intent: Intent? = substitute.intent
      if(intent != null) {
        val extras: BaseBundle? = intent.extras
        // taskNo is set only when the extras hold the "id" key with a non-null string. Otherwise
        // it keeps whatever it held before.
        if(extras != null && extras!!.containsKey("id")) {
          val result: String? = extras!!.getString("id")
          if(result != null) {
            substitute.taskNo = result
          }
        }
      }
      val intent1: Intent? = substitute.intent
      if(intent1 != null) {
        val extras1: BaseBundle? = intent1.extras
        if(extras1 != null) {
          // The field's current value is the default, so a missing "view_status" extra leaves
          // viewStatus unchanged.
          substitute.viewStatus = extras1!!.getInt("view_status", substitute.viewStatus)
        }
      }
    }
  }
}
