/*
 * Prepay reply whose Result holds payment-process strings plus a nested PayExtra of data, enc,
 * merchantId and sign. Result has getters for every field except code, but setters only for
 * token_id and extra. The remaining fields have no setter in this class.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import java.io.Serializable;

public class PostPrepayResponse extends Response {
    /**
     * Has no setter here, so getResult returns null until the field is filled by other means.
     */
    private Result result;

    public Result getResult() {
        return this.result;
    }

    /**
     * Inner, not static, so each instance keeps a reference to an enclosing PostPrepayResponse and
     * needs one to be constructed.
     */
    public class Result implements Serializable {
        /**
         * Neither a getter nor a setter is declared for this field.
         */
        private String code;
        private PayExtra extra;
        private String process_ret;
        private String process_status;
        private String res1;
        private String res2;
        private String token_id;
        private String trdpay_info;
        private String water_num;

        public Result() {
        }

        public String getToken_id() {
            return this.token_id;
        }

        public void setToken_id(String token_id) {
            this.token_id = token_id;
        }

        public String getProcess_ret() {
            return this.process_ret;
        }

        public String getProcess_status() {
            return this.process_status;
        }

        public String getRes1() {
            return this.res1;
        }

        public String getRes2() {
            return this.res2;
        }

        public String getTrdpay_info() {
            return this.trdpay_info;
        }

        public String getWater_num() {
            return this.water_num;
        }

        public PayExtra getExtra() {
            return this.extra;
        }

        public void setExtra(PayExtra extra) {
            this.extra = extra;
        }
    }

    /**
     * Non-static like Result, and Serializable like it, so a Result with a non-null extra can be
     * written through Java serialization.
     */
    public class PayExtra implements Serializable {
        public String data;
        public String enc;
        public String merchantId;
        public String sign;

        public PayExtra() {
        }
    }
}
