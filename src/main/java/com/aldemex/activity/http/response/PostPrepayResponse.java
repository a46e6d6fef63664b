/*
 * Prepay response: result holds the token and status strings returned for a payment, plus a
 * PrepayExtra block of four public strings, and callers read them through getters.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;

/**
 * 获取预支付信息
 */
public class PostPrepayResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Only token_id and extra have setters; the other fields have getters alone.
     */
    public class Result implements Serializable {

        /**
         * token_id
         * process_status : 业务处理状态
         * process_ret : 业务处理结果
         * res1 : 第1项开关及支付方式
         * res2 : 锁定用户真实身份，做实名认证
         * trdpay_info : 银行卡签约交易时，此次进行交易的支付要素
         * water_num : 提交关联编号
         */
        private String token_id;
        private String process_status;
        private String process_ret;
        private String res1;
        private String res2;
        private String trdpay_info;
        private String water_num;
        private String code;

        private PrepayExtra extra;

        /**
         * token id 用于发起支付
         */
        public String getToken_id() {
            return token_id;
        }

        public void setToken_id(String token_id) {
            this.token_id = token_id;
        }

        public String getProcess_ret() {
            return process_ret;
        }

        public String getProcess_status() {
            return process_status;
        }

        public String getRes1() {
            return res1;
        }

        public String getRes2() {
            return res2;
        }

        public String getTrdpay_info() {
            return trdpay_info;
        }

        public String getWater_num() {
            return water_num;
        }

        public PrepayExtra getExtra() {
            return extra;
        }

        /**
         * Replaces the extra block; passing null clears it, and getExtra then returns null.
         */
        public void setExtra(PrepayExtra extra) {
            this.extra = extra;
        }
    }


    /**
     * Inner class with public fields enc, sign, merchantId and data, all plain strings copied as
     * received; nothing here decodes or checks them.
     */
    public class PrepayExtra implements Serializable {
        public String enc;
        public String sign;
        public String merchantId;
        public String data;

    }
}
