/*
 * Fills ExpressDetailActivity.parceId from the "id" string extra of the activity's launching
 * Intent when ARouter calls inject with that activity; the cast fails for any other target type.
 */
package com.aldemex.activity.act.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class ExpressDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpressDetailActivity substitute = (ExpressDetailActivity)target;
    substitute.parceId = substitute.getIntent().getStringExtra("id");
  }
}
