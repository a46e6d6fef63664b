/*
 * Models a prepayment reply. getResult exposes a Result holding the process status and return
 * text, third-party pay info, a serial number, a token, a code, two res strings and a PayExtra
 * with merchant data.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

public class PostPrepayResponse extends Response {

    /**
     * Has a getter but no setter, so only Gson or code in this class fills it.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Most fields can only be read from outside. token_id and extra are the only ones with
     * setters.
     */
    public class Result implements Serializable {

        private String process_status;
        private String process_ret;
        private String trdpay_info;
        private String water_num;
        private String token_id;
        private String code;
        private String res1;
        private String res2;
        private PayExtra extra;

        public PayExtra getExtra() {
            return extra;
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

        public String getToken_id() {
            return token_id;
        }

        public String getTrdpay_info() {
            return trdpay_info;
        }

        public String getWater_num() {
            return water_num;
        }

        public void setExtra(PayExtra extra) {
            this.extra = extra;
        }

        public void setToken_id(String token_id) {
            this.token_id = token_id;
        }
    }

    /**
     * Its fields are public, so callers read them directly. Both PayExtra and the Result that
     * holds it are Serializable, so they travel together through Java serialization.
     */
    public class PayExtra implements Serializable {
        public String merchantId; //商户号
        public String data; //商户数据体
        public String enc; //商户对称密钥
        public String sign; //商户签名
    }

}
