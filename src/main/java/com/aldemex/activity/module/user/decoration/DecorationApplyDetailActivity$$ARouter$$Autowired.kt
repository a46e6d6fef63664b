/*
 * Copies the "id" extra from a DecorationApplyDetailActivity's launching intent into its mId
 * field, as an ARouter ISyringe. inject first looks up ARouter's SerializationService, then checks
 * the target type and throws IllegalStateException for any other object.
 */
package com.aldemex.activity.module.user.decoration

import android.content.Intent
import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `DecorationApplyDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: DecorationApplyDetailActivity? = if ((target is
        DecorationApplyDetailActivity)) target else null
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be DecorationApplyDetailActivity, please check your code!")
      }
    val intent: Intent? = substitute.intent
    if (intent != null) {
      val bundle: BaseBundle? = intent.extras
      if (bundle != null) {
        // The current mId is the default, so a missing intent, missing extras or absent "id" key
        // leaves mId unchanged.
        substitute.mId = bundle.getInt("id", substitute.mId)
        }
      }
    }
}
