/*
 * Wraps the house's prepayment schemes as result.data, a list of Data entries. Each entry has the
 * scheme's id, code, name, balance and customer code. All values are strings, and the classes
 * expose only getters.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The prepayment schemes of the current house; each scheme carries its own balance.
 */
public class GetServicePaymentSchemeResponse extends BaseResponse implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * Null when never filled; getData hands it back unchanged, so check it before iterating.
         */
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public static class Data implements Serializable {
            private String schemeId;
            private String schemeCode;
            private String schemeName;
            /**
             * 预存余额，按服务端格式原样显示
             */
            private String balance;
            /**
             * cust_code is carried by each scheme entry rather than once for the whole reply.
             */
            private String cust_code;

            public String getSchemeId() {
                return schemeId;
            }

            public String getSchemeCode() {
                return schemeCode;
            }

            public String getSchemeName() {
                return schemeName;
            }

            public String getBalance() {
                return balance;
            }

            public String getCust_code() {
                return cust_code;
            }
        }
    }
}
