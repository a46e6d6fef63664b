package com.aldemex.activity.module.home;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.libvanke.net.HttpResult;

// Shows the express list when the service is open, otherwise the agreement page.
class ExpressListActivity$2 extends RxSubscriber<HttpResult<Boolean>> {
   public ExpressListActivity activity;

   @Override
   public void onSuccess(HttpResult<Boolean> result) {
      if(result.getData().booleanValue()) {
         activity.initExpressView();
         activity.requestExpressList(activity.pageNum);
      } else {
         activity.initAgreementView();
      }

   }

   /**
    * A failed check falls back to the agreement page, the same as a false result.
    */
   @Override
   public void onFail(Throwable e) {
      activity.initAgreementView();
   }
}
