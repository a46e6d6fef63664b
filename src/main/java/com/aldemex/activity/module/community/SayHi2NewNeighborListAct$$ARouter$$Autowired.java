/*
 * Fills SayHi2NewNeighborListAct.mId from the launching intent's "id" int extra when inject runs
 * on that activity.
 */
package com.aldemex.activity.module.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SayHi2NewNeighborListAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SayHi2NewNeighborListAct substitute = (SayHi2NewNeighborListAct)target;
    // Passing the current mId as the default means a missing extra keeps whatever value mId
    // already had.
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
  }
}
