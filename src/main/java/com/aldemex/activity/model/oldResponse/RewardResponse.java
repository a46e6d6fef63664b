/*
 * Wraps a list of rewards, each pairing a Staff with a creation time, an integer amount, a pay
 * method, a status code, status text and a remark.
 */
package com.aldemex.activity.model.oldResponse;

import java.util.List;

public class RewardResponse {
    public List<Reward> rewards;

    public static class Reward {
        public Staff staff;
        public long created;
        public int amount;
        public String pay_method;
        public int status;
        public String status_str;
        public String remark;

        /**
         * status_str is not a parameter, so a Reward built here keeps it null.
         */
        public Reward(Staff staff, long created, int amount, String pay_method, int status, String remark) {
            this.staff = staff;
            this.created = created;
            this.amount = amount;
            this.pay_method = pay_method;
            this.status = status;
            this.remark = remark;
        }
    }
}
