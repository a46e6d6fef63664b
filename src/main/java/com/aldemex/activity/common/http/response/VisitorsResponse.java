/*
 * Response envelope carrying a list of visitor invitations as its result. Each Visitor records one
 * invitation: house, visitor name and sex, status code and status name, expiry, use time, visitor
 * count, car number, reason, code and password. Most fields are public and also have getters and
 * setters. getSex holds the only logic, turning the stored sex value into a Chinese label.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import java.io.Serializable;
import java.util.List;

/**
 * Package     : com.aldemex.activity.common.http.response;
 * Description :  我的邀约
 */

public class VisitorsResponse extends Response {
    /**
     * Null until assigned; nothing here creates an empty list.
     */
    private List<Visitor> result;

    public List<Visitor> getResult() {
        return result;
    }

    public void setResult(List<Visitor> result) {
        this.result = result;
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing VisitorsResponse. Field
     * names are snake_case with no SerializedName, so a name-based JSON mapper reads keys spelled
     * exactly the same.
     */
    public class Visitor implements Serializable {

        /**
         * use_time : 使用时间
         * visitors_count : 来访数量
         */

        public int id;
        public String code;
        public String house_name;
        /**
         * The only private field, reached raw through getVisitor_sex, while getSex returns the
         * normalised label.
         */
        private String visitor_sex;
        public String expire;
        public String visitor_name;
        /**
         * status holds the numeric code and status_name its display text; both are stored exactly
         * as set.
         */
        public int status;
        public String status_name;
        public String use_time;
        public int visitors_count;
        public String visitor_sex_name;
        public String car_number;
        public String reason;
        public String password ;

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getVisitor_sex() {
            return visitor_sex;
        }

        public void setVisitor_sex(String visitor_sex) {
            this.visitor_sex = visitor_sex;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public String getVisitor_name() {
            return visitor_name;
        }

        public void setVisitor_name(String visitor_name) {
            this.visitor_name = visitor_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public int getVisitors_count() {
            return visitors_count;
        }

        public void setVisitors_count(int visitors_count) {
            this.visitors_count = visitors_count;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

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

        public String getSex() {
            // Accepts English and Chinese spellings: male or 男 gives 男, and female or 女 gives 女.
            // Any other value, including null, comes back unchanged; for example, M stays M.
            if ("male".equals(visitor_sex) || "男".equals(visitor_sex)) {
                return "男";
            } else if ("female".equals(visitor_sex) || "女".equals(visitor_sex)) {
                return "女";
            } else {
                return visitor_sex;
            }
        }

        public int getId() {
            return id;
        }
    }
}
