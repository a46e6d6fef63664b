/*
 * Handles the arrearage status reply for a house: when the bill shows arrears it shows a reminder
 * through PassHouseLogic, otherwise it opens the transfer page for houseCode; context, houseCode
 * and logic must be assigned before the subscriber is used.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.GetBillArrearageStatusResponse;
import com.aldemex.libvanke.net.HttpResultNew;

class ArrearageCheckSubscriber extends RxSubscriber<HttpResultNew<GetBillArrearageStatusResponse>>{

    public Context context;
    public String houseCode;
    public PassHouseLogic logic;

    @Override
    public int getLoadType() {
        return 1;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }

    @Override
    public void onSuccess(HttpResultNew<GetBillArrearageStatusResponse> response) {
        // A reply without data or without a bill leaves the screen unchanged, and failures are
        // ignored in onFail.
        if (response.getData() == null || response.getData().getBill() == null){
            return;
        }
        if(response.getData().getBill().isIs_arrearage()){
            logic.showRemind(context, context.getString(R.string.arrears_tip));
        }else{
            logic.openHouse(context, houseCode);
        }
    }

    @Override
    public void onFail(Throwable e) {

    }


}
