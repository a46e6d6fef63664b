/*
 * Copies the "id" extra from a ReceiptInforActivity's launching intent into mInvoiceAppNum, as an
 * ARouter ISyringe. inject looks up SerializationService, then rejects any other target with
 * IllegalStateException. The field changes only when the key exists and its value is a non-null
 * String, so an absent key keeps its current value.
 */
package com.aldemex.activity.module.user.invoice

import android.content.Intent
import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ReceiptInforActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: ReceiptInforActivity? = if ((target is ReceiptInforActivity)) target else
        null
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be ReceiptInforActivity, please check your code!")
      }
    val intent: Intent? = substitute.intent
    if (intent != null) {
      val bundle: BaseBundle? = intent.extras
      if (bundle != null) {
        if (bundle.containsKey("id")) {
          bundle.getString("id")?.let {
            substitute.mInvoiceAppNum = it
            }
          }
        }
      }
    }
}
