/*
 * Reads the showCloseButton boolean extra from a WelcomeAct's launching intent into its isShow
 * field, keeping isShow's current value when the extra is absent, after fetching ARouter's
 * SerializationService.
 */
package com.aldemex.activity.module.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WelcomeAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WelcomeAct substitute = (WelcomeAct)target;
    substitute.isShow = substitute.getIntent().getBooleanExtra("showCloseButton", substitute.isShow);
  }
}
