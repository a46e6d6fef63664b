/*
 * Response holding a list of visitor passes, each with code, password, expiry, car number, status
 * and sex fields, plus a getSex helper that normalizes the stored sex.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

public class VisitorsResponse extends BaseResponse {

    private List<Visitor> result;

    public List<Visitor> getResult() {
        return result;
    }

    public void setResult(List<Visitor> result) {
        this.result = result;
    }


    /**
     * Most fields are public, but visitor_sex is private with no setter and is reached only
     * through getSex.
     */
    public class Visitor implements Serializable {

        public int id;
        public int visitors_count;
        public String code;
        public String expire;
        public String password;
        public String car_number;
        public int status;
        public String visitor_name;
        public String status_name;
        public String house_name;
        private String visitor_sex;
        public String visitor_sex_name;

        public String getVisitor_sex_name() {
            return visitor_sex_name;
        }

        public void setVisitor_sex_name(String visitor_sex_name) {
            this.visitor_sex_name = visitor_sex_name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Returns "男" for "male" or "男", and "女" for "female" or "女"; any other value, null
         * included, comes back unchanged, so "unknown" stays "unknown".
         */
        public String getSex() {
            if ("male".equals(visitor_sex) || "男".equals(visitor_sex)) {
                return "男";
            } else if ("female".equals(visitor_sex) || "女".equals(visitor_sex)) {
                return "女";
            }
            return visitor_sex;
        }

        public int getId() {
            return id;
        }
    }

}
