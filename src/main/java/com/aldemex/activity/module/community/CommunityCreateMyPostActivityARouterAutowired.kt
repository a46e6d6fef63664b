/*
 * Copies the "topicTagName" and "topicTagID" intent extras into a CommunityCreateMyPostActivity,
 * keeping each field's current value when its extra is missing; any other target type throws
 * IllegalStateException.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityCreateMyPostActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    var substitute = target as? CommunityCreateMyPostActivity ?: throw IllegalStateException("The target that needs to be injected must be CommunityCreateMyPostActivity, please check your code!")
    val bundle = substitute.intent?.extras
    substitute.topicName = bundle?.getString("topicTagName") ?: substitute.topicName
    // getInt falls back to the current value, so topicId stays 0 without the extra.
    substitute.topicId = substitute.intent?.extras?.getInt("topicTagID", substitute.topicId) ?: substitute.topicId
  }
  
}
