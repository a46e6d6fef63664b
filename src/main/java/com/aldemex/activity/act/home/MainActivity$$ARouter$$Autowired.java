/*
 * Fills a MainActivity's routed fields from its launching intent. inject looks up the
 * SerializationService from ARouter, then sets mCurrentTab from "tab", keeping the field's current
 * value when that extra is absent, and sets mUrl from "url", which is null when absent.
 */
package com.aldemex.activity.act.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.mCurrentTab = substitute.getIntent().getIntExtra("tab", substitute.mCurrentTab);
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
  }
}
