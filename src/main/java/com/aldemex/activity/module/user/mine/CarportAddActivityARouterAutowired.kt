/*
 * Copies the "parkings" and "unbind_parkings" string extras of the launching intent into
 * CarportAddActivity's Autowired fields. A missing extra or extras bundle leaves the field at its
 * current value, and a target of any other type throws IllegalStateException.
 */
package com.aldemex.activity.module.user.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CarportAddActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? CarportAddActivity ?: throw IllegalStateException("The target that needs to be injected must be CarportAddActivity, please check your code!")
    substitute.parkingString = substitute.intent?.extras?.getString("parkings") ?: substitute.parkingString
    substitute.unbindParkingString = substitute.intent?.extras?.getString("unbind_parkings") ?: substitute.unbindParkingString
  }
}
