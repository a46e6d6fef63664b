/*
 * WeChat starts this activity with a result; onCreate gives the intent to the shared WeChat API
 * held by ShareUtils, which dispatches it to onReq or onResp, and the activity finishes without
 * showing anything. Login results go out on LiveEventBus and every other result on EventBus, so a
 * listener has to subscribe on the matching bus.
 */
package com.aldemex.activity.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.event.WeixinLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：微信登录的授权码（失败时为错误码）以 WeixinLoginEvent 发出，其他结果（分享等）以
 * Event.WXEvent 发出，随后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareUtils.getInstance().api.handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        if (resp instanceof SendAuth.Resp) {
            // The constructor chosen decides the event's content: the auth code on success,
            // otherwise the error code.
            WeixinLoginEvent event = ok ? new WeixinLoginEvent(((SendAuth.Resp) resp).code) : new WeixinLoginEvent(resp.errCode);
            LiveEventBus.get(WeixinLoginEvent.class).post(event);
            return;
        }
        // A message-send response counts as a share and any other type as default; ok carries
        // whether WeChat reported success.
        int type = resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX ? Event.WXEvent.TYPE_SHARE : Event.WXEvent.TYPE_DEFAULT;
        EventBus.getDefault().post(new Event.WXEvent(type, ok));
    }
}
