/*
 * Passes a trade record list response to the trade hall screen, which builds its trade view on
 * success or shows the trade-specific error.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.HouseTradeHallActivity;
import com.fenvotra.model.http.HouseTradeRecordListRsp;

import java.lang.ref.WeakReference;

/**
 * Mirrors the rent list handler with the same response type. A separate handler lets each
 * request's result reach its own view method.
 */
public class HouseTradeListHandler extends Handler {
    private WeakReference<HouseTradeHallActivity> mActivity;

    public HouseTradeListHandler(HouseTradeHallActivity activity) {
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
            activity.initTradeView(mRsp);
        } else {
            activity.toastWrongTradeMsg(mRsp);
        }
    }
}
