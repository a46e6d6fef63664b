/*
 * Extends Response with a Result holding a donor list and a single donor entry, with every numeric
 * value such as ranking, rate and amount kept as text.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import java.io.Serializable;
import java.util.List;

public class GetStaticDonorsResponse extends Response {

    public Result result;

    @Override
    public String toString() {
        return "GetStaticDonorsResponse{" +
                "Result=" + result +
                '}';
    }

    public class Donor implements Serializable {
        public String nickname;
        public String avatar;
        public String ranking;
        public String rate;
        public String amount;
        /**
         * False unless the JSON or other code sets it.
         */
        public boolean isSelf = false;
    }

    public class Result implements Serializable {
        public List<Donor> donors;
        public Donor donor;
    }

}
