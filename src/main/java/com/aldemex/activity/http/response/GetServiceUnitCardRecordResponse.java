/*
 * Stores the reply's monthly spending list directly as result. Each getResult call wraps it in a
 * new Result so it can be read as result.data.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A one-card's spending per month (tran_date yyyyMM, tran_amt in yuan), read as result.data. */
public class GetServiceUnitCardRecordResponse extends BaseResponse {
    private List<Result.Data> result;

    public Result getResult() {
        return new Result(result);
    }

    public static class Result {
        private final List<Data> data;

        Result(List<Data> data) {
            // A null list becomes a new empty ArrayList, so getData never returns null.
            this.data = data == null ? new ArrayList<>() : data;
        }

        public List<Data> getData() {
            return data;
        }

        public static class Data implements Serializable {
            private String tran_date;
            private String tran_amt;

            public String getTran_date() {
                return tran_date;
            }

            public String getTran_amt() {
                return tran_amt;
            }

            @Override
            public String toString() {
                // Joins tran_date and tran_amt with a colon and no spaces, so "X" and "12.50" make
                // "X:12.50".
                return tran_date + ":" + tran_amt;
            }
        }
    }
}
