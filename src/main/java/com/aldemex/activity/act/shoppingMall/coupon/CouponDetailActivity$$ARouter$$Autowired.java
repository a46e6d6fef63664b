/*
 * Fills CouponDetailActivity.couponID from the launching intent's "coupon_id" string extra when
 * ARouter injects into that activity.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponDetailActivity substitute = (CouponDetailActivity)target;
    // The key matches the one CouponDetailActivity.start writes, so an ARouter launch and a direct
    // start fill the same field; a missing extra leaves couponID null.
    substitute.couponID = substitute.getIntent().getStringExtra("coupon_id");
  }
}
