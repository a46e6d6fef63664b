/*
 * Payment channels keyed by the mode string in channelName. PayUtil matches incoming mode strings
 * against these values exactly, so a mode not listed here counts as unsupported.
 */
package com.aldemex.activity.module.pay;

public enum PayChannel {
    PAY_MODE_ALIPAY("alipay"),
    PAY_MODE_WECHAT("wechat"),
    PAY_MODE_HSBANK("hsbank"),
    PAY_MODE_HUNDSUN_ALIPAY("hundsun_alipay_sdk"),
    PAY_MODE_HUNDSUN_FUCARD("hundsun_fucard"),
    PAY_MODE_QUICKPAY("hundsun_quick_pay"),
    PAY_MODE_HUNDSUN_WECHAT("hundsun_wechat"),
    PAY_MODE_ELE_PAY("hundsun_boc_sdk"),
    PAY_MODE_CCBC_PAY("hundsun_ccbdcH5"),
    PAY_MODE_WALLET_PAY("hundsun_cmbc"),
    PAY_MODE_CMNETH5("hundsun_cmneth5"),
    PAY_MODE_ICBC_PAY("hundsun_icbcdcH5"),
    PAY_MODE_ABCDC_PAY("hundsun_abcdc"),
    PAY_MODE_FX_ALIPAY("hundsun_fx_alipay_sdk"),
    PAY_MODE_FX_WECHAT("hundsun_fx_wechat"),
    PAY_MODE_HUNDSUN_ALIPAY_ACT("hundsun_alipay_act"),
    PAY_MODE_HUNDSUN_CMB_ALIPAY_ACT("hundsun_cmb_alipay_sdk"),
    PAY_MODE_HUNDSUN_BOC_H5("hundsun_boc_h5"),
    PAY_MODE_HUNDSUN_WECHAT_MINI("hundsun_wechatlet4app"),
    PAY_MODE_YSF_APP("hundsun_ysf_app"),
    ;

    public String channelName;

    /**
     * channelName values must stay unique, since PayUtil returns the first constant whose name
     * matches.
     */
    PayChannel(String channelName) {
        this.channelName = channelName;
    }
}
