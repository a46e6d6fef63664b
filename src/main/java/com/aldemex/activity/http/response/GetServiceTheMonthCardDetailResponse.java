/*
 * The reply's result is a bare list of trade Records. getResult wraps it in a fresh Result on each
 * call so the list can be read as result.data. A null list becomes an empty ArrayList.
 */
package com.aldemex.activity.http.response;

import java.util.ArrayList;
import java.util.List;

/** A page of a one-card's trades (where, when, kind, amount in yuan), read as result.data. */
public class GetServiceTheMonthCardDetailResponse extends BaseResponse {
    private List<Result.Record> result;

    /**
     * Builds a new Result per call. When result is null, each call gets a different empty list, so
     * items added to one are not seen by the next call.
     */
    public Result getResult() {
        return new Result(result);
    }

    public static class Result {
        private final List<Record> data;

        Result(List<Record> data) {
            this.data = data == null ? new ArrayList<>() : data;
        }

        public List<Record> getData() {
            return data;
        }

        public static class Record {
            private String merchant_name;
            private String trans_time;
            private String trans_type;
            private String trans_amt;

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getTrans_time() {
                return trans_time;
            }

            public String getTrans_type() {
                return trans_type;
            }

            public String getTrans_amt() {
                return trans_amt;
            }
        }
    }
}
