/*
 * Copies intent extras into a MessageDetailActivity when ARouter injects it. "type" is read with
 * getInt, falling back to the current mType, so a missing key keeps 0. "id" and "url" are set only
 * when their key is present and the value is non-null; any other target throws
 * IllegalStateException.
 */
package com.aldemex.activity.module.user.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MessageDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? MessageDetailActivity ?: throw IllegalStateException("The target that needs to be injected must be MessageDetailActivity, please check your code!")
    val bundle = substitute.intent?.extras
    if(bundle != null) {
      // A "type" extra stored as a non-int makes getInt return the fallback, the current mType.
      substitute.mType = bundle.getInt("type", substitute.mType)
    }
    val bundle1 = substitute.intent?.extras
    if(bundle1 != null) {
      if(bundle1.containsKey("id")) {
        val value = bundle1.getString("id")
        if(value != null) {
          substitute.mID = value
        }
      }
    }
    val bundle2 = substitute.intent?.extras
    if(bundle2 != null) {
      if(bundle2.containsKey("url")) {
        val value = bundle2.getString("url")
        if(value != null) {
          substitute.mUrl = value
        }
      }
    }
  }
}
