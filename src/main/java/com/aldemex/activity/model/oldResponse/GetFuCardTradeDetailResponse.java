/*
 * Holds one page of pay card trades as ResultBean entries, each with a merchant, a time string, an
 * amount and a trade type given both as a code and as text.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One page of a pay card's trades. trans_type_code 1 is money coming in; other codes are spending.
 */
public class GetFuCardTradeDetailResponse {

    public static class ResultBean implements Serializable {
        public String merchant_name;
        public String trans_time;
        /**
         * BigDecimal keeps the amount exact, e.g. 0.10 stays 0.10 rather than becoming the nearest
         * binary double.
         */
        public BigDecimal trans_amt;
        public int trans_type_code;
        public String trans_type;

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getTrans_time() {
            return trans_time;
        }

        public BigDecimal getTrans_amt() {
            return trans_amt;
        }

        public int getTrans_type_code() {
            return trans_type_code;
        }

        public String getTrans_type() {
            return trans_type;
        }
    }
}
