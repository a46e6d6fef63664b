/*
 * Copies intent extras into a ReceiptPreviewActivity when ARouter injects it: "title" goes to
 * titleString and "pdf_url" to mPdfURL. A key that is absent, or that maps to null, leaves the
 * field's current value.
 */
package com.aldemex.activity.module.user.invoice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReceiptPreviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type fails fast with IllegalStateException instead of being skipped.
    val substitute = target as? ReceiptPreviewActivity ?: throw IllegalStateException("The target that needs to be injected must be ReceiptPreviewActivity, please check your code!")
    val bundle = substitute.intent?.extras
    if(bundle != null) {
      if(bundle.containsKey("title")) {
        val value = bundle.getString("title")
        if(value != null) {
          substitute.titleString = value
        }
      }
    }
    val bundle1 = substitute.intent?.extras
    if(bundle1 != null) {
      if(bundle1.containsKey("pdf_url")) {
        val value = bundle1.getString("pdf_url")
        if(value != null) {
          substitute.mPdfURL = value
        }
      }
    }
  }
}
