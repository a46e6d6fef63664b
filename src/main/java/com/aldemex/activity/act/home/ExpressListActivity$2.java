/*
 * Reacts to the express-service status check by showing the list block and loading the current
 * page when the returned flag is true, and the opening agreement when it is false or the request
 * fails.
 */
package com.aldemex.activity.act.home;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.libvanke.net.HttpResult;

class ExpressListActivity$2 extends RxSubscriber<HttpResult<Boolean>> {
    ExpressListActivity activity;

    ExpressListActivity$2(ExpressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Throwable e) {
        this.activity.showOpenService();
    }

    @Override
    public void onSuccess(HttpResult<Boolean> booleanHttpResult) {
        if (((Boolean) booleanHttpResult.getData()).booleanValue()) {
            this.activity.showExpressList();
            // Goes through the activity's static helper to request the page held in pageIndex.
            ExpressListActivity.requestExpressList(this.activity, this.activity.pageIndex);
        } else {
            this.activity.showOpenService();
        }
    }
}
