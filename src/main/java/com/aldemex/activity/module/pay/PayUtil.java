/*
 * Maps payment-mode strings and business codes to the PayBizType and PayChannel enums, then to
 * display labels and icon resources. findChannel is the shared lookup: getChannelLabel,
 * getChannelIcon and getYsfIcon resolve the string through it and fall back to an empty string or
 * 0 when it returns null. Every lookup scans the enum values linearly with exact, case-sensitive
 * matching.
 */
package com.aldemex.activity.module.pay;

import android.text.TextUtils;

import com.aldemex.activity.R;

public final class PayUtil {

    /**
     * 是否支持本地支付
     * @param payModeName 支付方式名称
     * @return 是否支持
     */
    public static boolean isSupported(String payModeName) {
        // TextUtils.equals treats two nulls as equal, but every channelName is a non-null literal,
        // so a null payModeName returns false.
        for (PayChannel payChannel: PayChannel.values()) {
            if (TextUtils.equals(payChannel.channelName, payModeName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first type whose code equals bizTypeCode, or null for an unknown code such as 0,
     * so callers must null-check.
     */
    public static PayBizType findBizType(int bizTypeCode) {
        for (PayBizType payBizType : PayBizType.values()) {
            if (payBizType.code == bizTypeCode) {
                return payBizType;
            }
        }
        return null;
    }

    public static PayChannel findChannel(String payMode) {
        for (PayChannel payChannel : PayChannel.values()) {
            if (TextUtils.equals(payChannel.channelName, payMode)) {
                return payChannel;
            }
        }
        return null;
    }

    public static String getChannelLabel(String payMode) {
        PayChannel payChannel = PayUtil.findChannel(payMode);
        if (payChannel == null) {
            return "";
        }
        // Only 11 channels have a label; the rest, for example PAY_MODE_YSF_APP, fall to default
        // and return an empty string just like an unknown mode.
        String label = "";
        switch (payChannel) {
            case PAY_MODE_WECHAT:
            case PAY_MODE_HUNDSUN_WECHAT:
                label = "微信";
                break;
            case PAY_MODE_ALIPAY:
            case PAY_MODE_HUNDSUN_ALIPAY:
                label = "支付宝";
                break;
            case PAY_MODE_HSBANK:
                label = "徽商银行";
                break;
            case PAY_MODE_QUICKPAY:
                label = "银联卡";
                break;
            case PAY_MODE_HUNDSUN_FUCARD:
                label = "一卡通";
                break;
            case PAY_MODE_ELE_PAY:
                label = "中行钱包";
                break;
            case PAY_MODE_ABCDC_PAY:
                label = "农行数字人民币";
                break;
            case PAY_MODE_CMNETH5:
            case PAY_MODE_WALLET_PAY:
                label = "万物云钱包";
                break;
            default:
        }
        return label;
    }

    public static int getChannelIcon(String payMode) {
        PayChannel payChannel = PayUtil.findChannel(payMode);
        if (payChannel == null) {
            return 0;
        }
        // Every PayChannel constant has a case here, so 0 comes back only when payMode matches no
        // channel; 0 is never a valid Android resource id, so callers can test for it.
        int icon = 0;
        switch (payChannel) {
            case PAY_MODE_WECHAT:
            case PAY_MODE_HUNDSUN_WECHAT:
            case PAY_MODE_FX_WECHAT:
            case PAY_MODE_HUNDSUN_WECHAT_MINI:
                icon = R.drawable.ic_pay_mode_wechat;
                break;
            case PAY_MODE_ALIPAY:
            case PAY_MODE_HUNDSUN_ALIPAY:
            case PAY_MODE_FX_ALIPAY:
            case PAY_MODE_HUNDSUN_ALIPAY_ACT:
            case PAY_MODE_HUNDSUN_CMB_ALIPAY_ACT:
                icon = R.drawable.ic_pay_mode_alipay;
                break;
            case PAY_MODE_HSBANK:
                icon = R.mipmap.payment_icon_huishangbank;
                break;
            case PAY_MODE_QUICKPAY:
            // The YSF app mode shares the generic bank icon here; getYsfIcon supplies its own icon
            // separately.
            case PAY_MODE_YSF_APP:
                icon = R.drawable.ic_pay_mode_bank;
                break;
            case PAY_MODE_HUNDSUN_FUCARD:
                icon = R.drawable.ic_pay_mode_card;
                break;
            case PAY_MODE_ELE_PAY:
            case PAY_MODE_CCBC_PAY:
            case PAY_MODE_ICBC_PAY:
            case PAY_MODE_ABCDC_PAY:
                icon = R.drawable.vector_drawable_pay_mode_elec;
                break;
            case PAY_MODE_HUNDSUN_BOC_H5:
                icon = R.drawable.ic_pay_mode_boc;
                break;
            case PAY_MODE_CMNETH5:
            case PAY_MODE_WALLET_PAY:
                icon = R.drawable.ic_icon_wallet;
                break;
            default:
                break;
        }
        return icon;
    }

    public static int getYsfIcon(String payMode) {
        PayChannel payChannel = PayUtil.findChannel(payMode);
        if (payChannel == null) {
            return 0;
        }
        // Only PAY_MODE_YSF_APP yields a non-zero icon; every other channel, like an unknown mode,
        // returns 0.
        int icon = 0;
        switch (payChannel) {
            case PAY_MODE_YSF_APP:
                icon = R.drawable.ic_pay_mode_ysf;
                break;
            default:
                break;
        }
        return icon;
    }
}
