/*
 * Fills SayHi2MeListAct.mId from the launching intent's "id" int extra when inject is called with
 * that activity.
 */
package com.aldemex.activity.module.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SayHi2MeListAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SayHi2MeListAct substitute = (SayHi2MeListAct)target;
    // The current mId is passed as the default, so a missing "id" extra leaves the field unchanged
    // (0 unless set earlier).
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
  }
}
