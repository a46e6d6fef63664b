/*
 * Response carrying a list of visitor records, each a Visitor holding status, headcount, code,
 * password, house, expiry, use time, the visitor's name and sex, and a car number. Visitor is a
 * non-static inner class, so each instance belongs to an enclosing VisitorsResponse. Its fields
 * are public but also exposed through getters and setters named after them. The sex is the one
 * value the class reshapes on read.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

public class VisitorsResponse extends Response {

    private List<Visitor> result;

    public List<Visitor> getResult() {
        return result;
    }

    public void setResult(List<Visitor> result) {
        this.result = result;
    }

    public class Visitor implements Serializable{
        public int id;
        public int status;
        public int visitors_count;
        public String status_name;
        public String code;
        public String reason;
        public String password;
        public String house_name;
        public String expire;
        public String use_time;
        public String visitor_name;
        public String visitor_sex_name;
        /**
         * The only private field, so it is written through setVisitor_sex and read either raw via
         * getVisitor_sex or normalised via getSex.
         */
        private String visitor_sex;
        public String car_number;

        public String getCar_number() {
            return car_number;
        }

        public String getCode() {
            return code;
        }

        public String getExpire() {
            return expire;
        }

        public String getHouse_name() {
            return house_name;
        }

        public int getId() {
            return id;
        }

        public String getPassword() {
            return password;
        }

        public String getReason() {
            return reason;
        }

        /**
         * Maps male or 男 to 男 and female or 女 to 女. Any other value, including null or a different
         * case such as Male, is returned unchanged.
         */
        public String getSex() {
            if("male".equals(visitor_sex) || "男".equals(visitor_sex)) {
                return "男";
            } else if("female".equals(visitor_sex) || "女".equals(visitor_sex)) {
                return "女";
            }

            return visitor_sex;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getUse_time() {
            return use_time;
        }

        public String getVisitor_name() {
            return visitor_name;
        }

        public String getVisitor_sex() {
            return visitor_sex;
        }

        /**
         * Returned as stored; getSex does not consult this field.
         */
        public String getVisitor_sex_name() {
            return visitor_sex_name;
        }

        public int getVisitors_count() {
            return visitors_count;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public void setVisitor_name(String visitor_name) {
            this.visitor_name = visitor_name;
        }

        /**
         * Stores the raw value. Normalisation happens only when getSex reads it, so each read
         * reflects the latest set.
         */
        public void setVisitor_sex(String visitor_sex) {
            this.visitor_sex = visitor_sex;
        }

        public void setVisitor_sex_name(String visitor_sex_name) {
            this.visitor_sex_name = visitor_sex_name;
        }

        public void setVisitors_count(int visitors_count) {
            this.visitors_count = visitors_count;
        }
    }


}
