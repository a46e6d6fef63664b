/*
 * Holds a list of reward records, each with its staff, a created time as a long, an amount, a pay
 * method, a numeric status with a text form, and a remark.
 */
package com.aldemex.activity.common.http.response;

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
         * status_str is not a constructor argument, so it stays null for rewards built here.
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
