/*
 * Maps a backend pay type string to a display name, an icon resource and a short name through
 * three independent switches. An unlisted type yields the empty string or 0. A null payType throws
 * NullPointerException, because a Java switch on a String calls its hashCode.
 */
package com.aldemex.activity.act.pay;

import com.aldemex.activity.R;

/**
 * 支付工具类
 */
public final class PayUtil {

    /**
     * Not instantiable; every method is static.
     */
    private PayUtil() {

    }

    /**
     * 获取支付名称
     *
     * @param payType 支付类型
     * @return 支付名
     */
    public static String getPayName(String payType) {
        String result = "";
        // alipay and hundsun_alipay_sdk give the same name, as do the two fucard types.
        switch (payType) {
            case "alipay":
                result = "支付宝支付";
                break;
            case "yufu_fucard":
            case "hundsun_fucard":
                result = "一卡通支付";
                break;
            case "yufu_bankcard":
                result = "银联卡支付";
                break;
            case "hundsun_alipay_sdk":
                result = "支付宝支付";
                break;
            case "hsbank":
                result = "徽商银行支付";
                break;
            case "wechat":
                result = "微信支付";
                break;
            case "hundsun_quick_pay":
                result = "快捷支付";
                break;
            default:
        }
        return result;
    }

    public static int getPayIconRes(String payType) {
        // 0 is returned for any unlisted type, so callers must check for it before using the value
        // as a drawable id.
        int result = 0;
        switch (payType) {
            case "alipay":
            case "hundsun_alipay_sdk":
                result = R.mipmap.pay_icon_alipay;
                break;
            case "wechat":
                result = R.mipmap.pay_icon_wechat;
                break;
            case "yufu_fucard":
            case "hundsun_fucard":
                result = R.mipmap.pay_icon_card;
                break;
            case "hsbank":
                result = R.mipmap.payment_icon_huishangbank;
                break;
            case "yufu_bankcard":
            case "hundsun_quick_pay":
                result = R.mipmap.pay_icon_bankcard;
                break;
            default:
        }
        return result;
    }

    /**
     * 获取支付名称
     *
     * @param payType 支付类型
     * @return 支付类型（简称）
     */
    public static String getPayShortName(String payType) {
        String result = "";
        switch (payType) {
            case "alipay":
                result = "支付宝";
                break;
            case "yufu_fucard":
            case "hundsun_fucard":
                result = "一卡通";
                break;
            case "yufu_bankcard":
                result = "银联卡";
                break;
            case "hundsun_alipay_sdk":
                result = "支付宝";
                break;
            case "hsbank":
                result = "徽商银行";
                break;
            case "wechat":
                // The wechat case has no break and falls into the empty default, so its result
                // stays 微信.
                result = "微信";
            default:
        }
        return result;

    }

}
