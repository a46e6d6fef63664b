/*
 * A login event that extends EventObject bound to WxLoginEventFragment and is also a LiveEvent. It
 * carries either an int code, stored through the inherited setCode, or a login code string, plus
 * two public flags and an untyped content object.
 */
package com.aldemex.activity.model.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.aldemex.activity.common.event.WxLoginEventFragment;
import com.sylanor.fragmentevent.EventObject;

public class WeixinLoginEvent extends EventObject<WxLoginEventFragment> implements LiveEvent {

    /**
     * Public fields that default to false.
     */
    public boolean isUsed = false;
    public boolean isBoundWx = false;

    public WeixinLoginEvent() {
    }

    public WeixinLoginEvent(int code) {
        setCode(code);
    }

    public WeixinLoginEvent(String code) {
        weixinLoginCode = code;
    }

    public Object content;
    public String weixinLoginCode;

    /**
     * Lists every field declared in this class but leaves out the inherited code.
     */
    @Override
    public String toString() {
        return "WeixinLoginEvent{" +
                "weixinLoginCode='" + weixinLoginCode + '\'' +
                ", isUsed=" + isUsed +
                ", isBoundWx=" + isBoundWx +
                ", content=" + content +
                '}';
    }
}
