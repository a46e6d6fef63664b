package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/** A page of the user's parcels: company, bill number, status (0-4 collected, 5-9 sent) and time. */
public class ExpressResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<Express> express;

        public List<Express> getExpress() {
            return express;
        }

        public static class Express implements Serializable {
            public int status;
            public String time;
            public String exp_company;
            public String bill_no;
        }
    }
}
