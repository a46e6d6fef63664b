/*
 * Models a donors reply. Result holds one Donor entry on its own plus a list of Donor entries, and
 * every figure in a Donor is kept as text.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

public class GetStaticDonorsResponse extends Response {
    public Result result;

    /**
     * Result has no toString of its own, so this prints the wrapper text around Object's default
     * string for Result, or "null".
     */
    @Override
    public String toString() {
        return "GetStaticDonorsResponse{" +
                "Result=" + result +
                '}';
    }

    public class Result implements Serializable{
        public Donor donor;
        public List<Donor> donors;
    }

    public class Donor implements Serializable{
        public String amount;
        public String nickname;
        public String ranking;
        public String avatar;
        public String rate;
        /**
         * Stays false unless the reply or later code sets it.
         */
        public boolean isSelf = false;

    }
}
