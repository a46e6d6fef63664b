/*
 * Handles the reply to a request to apply for a card. On success it reads the returned link and,
 * if it is present, opens it through the route dispatcher, using the activity field as the
 * context. That field must be set before a reply arrives. Failures are ignored.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.model.oldResponse.GetApplyUnitCardResponse;
import com.aldemex.libvanke.net.HttpResult;

/**
 * 异步处理申请逻辑。
 */
class ApplyUnitCardSubscriber extends RxSubscriber<HttpResult<GetApplyUnitCardResponse.ResultBean>>{

    public UnitCardActivity activity;

    @Override
    public int getLoadType() {
        return 1;
    }

    @Override
    public void onSuccess(HttpResult<GetApplyUnitCardResponse.ResultBean> t) {
        GetApplyUnitCardResponse.ResultBean bean = t.getData();
        if (bean != null && bean.getYikatong_url() != null) {
            RouteDispatch.getInstance().openRouteLegacy(activity, bean.getYikatong_url());
        }
    }

    @Override
    public void onFail(Throwable error) {
    }
}
