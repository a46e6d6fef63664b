/*
 * Passes a rental record list response to the trade hall screen, which builds its rent view on
 * success or shows the rent-specific error.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.HouseTradeHallActivity;
import com.fenvotra.model.http.HouseTradeRecordListRsp;

import java.lang.ref.WeakReference;

/**
 * Shares HouseTradeRecordListRsp and the screen with the trade list handler. Only the two screen
 * methods it calls differ, so the screen can keep rent and trade results apart.
 */
public class HouseRentListHandler extends Handler {
    private WeakReference<HouseTradeHallActivity> mActivity;

    public HouseRentListHandler(HouseTradeHallActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public void handleMessage(Message msg) {
        HouseTradeRecordListRsp mRsp = (HouseTradeRecordListRsp) msg.obj;
        HouseTradeHallActivity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        // The response is assumed to be non-null, and success is code "000".
        if (mRsp.getHead().getCode().equals("000")) {
            activity.initRentView(mRsp);
        } else {
            activity.toastWrongRentMsg(mRsp);
        }
    }
}
