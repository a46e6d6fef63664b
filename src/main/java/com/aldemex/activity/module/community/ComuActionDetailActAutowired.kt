/*
 * Copies the extras "id", "data" and "type" from the target's launch intent into actionId,
 * isFromCreator and type. Each field keeps its current value when its extra is missing.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import org.jetbrains.annotations.Nullable

public class `ComuActionDetailAct$$ARouter$$Autowired` : ISyringe {
  @Nullable private var serializationService: SerializationService? = null

  /**
   * Any target that is not a ComuActionDetailAct causes an IllegalStateException. Without extras,
   * the fields are left unchanged.
   */
  override fun inject(@Nullable target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

      val substitute = target as? ComuActionDetailAct

      substitute?:throw IllegalStateException("The target that needs to be injected must be ComuActionDetailAct, please check your code!")

      if (null != substitute.intent?.getExtras())
     {
          substitute.actionId = substitute.intent.getExtras()!!.getInt("id", substitute.actionId)
      }

      if (null != substitute.intent?.getExtras())
     {
          substitute.
              isFromCreator = substitute.intent.getExtras()!!.getBoolean("data", substitute.isFromCreator)
      }

      if (null != substitute.intent?.getExtras())
     {
          // Here a missing "type" keeps the field's current value, unlike getBundleExtras, which
          // defaults it to TYPE_SHARE.
          substitute.type = substitute.intent.getExtras()!!.getInt("type", substitute.type)
      }
  }
}
