/*
 * Reports the result of a house trade order to the order screen, either as a success toast or as
 * an error built from the response.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.HouseTradeOrderActivity;
import com.fenvotra.model.http.HouseTradeOrderRsp;

import java.lang.ref.WeakReference;

public class HouseTradeOrderHandler extends Handler {

    private WeakReference<HouseTradeOrderActivity> mActivity;

    public HouseTradeOrderHandler(HouseTradeOrderActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public void handleMessage(Message msg) {
        HouseTradeOrderRsp mRsp = (HouseTradeOrderRsp) msg.obj;
        HouseTradeOrderActivity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        // A code other than "000" goes to toastWrongRentMsg with the full response, so the screen
        // can show its message.
        if (mRsp.getHead().getCode().equals("000")) {
            activity.toastSuccessMsg(mRsp);
        } else {
            activity.toastWrongRentMsg(mRsp);
        }
    }
}
