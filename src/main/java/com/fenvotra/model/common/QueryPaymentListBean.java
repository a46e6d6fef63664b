/*
 * Serializable result of a payment-list query for one house: a house_pk key, a processing result
 * and status, and a list of PayInfo records. Every payment field is a string except pay_status,
 * which is an int, so amounts and dates reach callers unparsed. Field and accessor names keep
 * their underscores as they stand.
 */
package com.fenvotra.model.common;

import java.io.Serializable;
import java.util.List;

public class QueryPaymentListBean implements Serializable {
    private String house_pk;

    /**
     * The list is stored and returned by reference and stays null until setPay_info is called, so
     * callers should check it before iterating.
     */
    private List<PayInfo> pay_info;
    private String process_ret;
    private String process_status;

    public String getProcess_status() {
        return process_status;
    }

    public void setProcess_status(String process_status) {
        this.process_status = process_status;
    }

    public String getProcess_ret() {
        return process_ret;
    }

    public void setProcess_ret(String process_ret) {
        this.process_ret = process_ret;
    }

    public String getHouse_pk() {
        return house_pk;
    }

    public void setHouse_pk(String house_pk) {
        this.house_pk = house_pk;
    }

    public List<PayInfo> getPay_info() {
        return pay_info;
    }

    public void setPay_info(List<PayInfo> pay_info) {
        this.pay_info = pay_info;
    }

    /**
     * PayInfo is a non-static inner class, so each one is bound to an enclosing
     * QueryPaymentListBean instance; code outside the outer class must create it with the
     * outer.new PayInfo() form.
     */
    public class PayInfo implements Serializable {

        /**
         * PayInfo has a fixed serial version; the outer class declares none, so the outer class's
         * version is computed from its structure and changes whenever its fields change.
         */
        private static final long serialVersionUID = 715608835195704100L;

        private String good;

        private String good_note;

        private String order_date;

        private String order_no;

        /**
         * The amount is held as text, and any conversion to a number is left to whoever reads it.
         */
        private String pay_money;

        private String pay_money_type;

        /**
         * This is the only int field in PayInfo; it defaults to 0, so an unset status reads the
         * same as a status of 0.
         */
        private int pay_status;
        /**
         * res1 and res2 are plain strings with no logic attached in this class.
         */
        private String res1;
        private String res2;
        private String trade_date;

        private String pay_type;

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getGood() {
            return good;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public String getGood_note() {
            return good_note;
        }

        public void setGood_note(String good_note) {
            this.good_note = good_note;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getPay_money_type() {
            return pay_money_type;
        }

        public void setPay_money_type(String pay_money_type) {
            this.pay_money_type = pay_money_type;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getTrade_date() {
            return trade_date;
        }

        public void setTrade_date(String trade_date) {
            this.trade_date = trade_date;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getRes1() {
            return res1;
        }

        public void setRes1(String res1) {
            this.res1 = res1;
        }

        public String getRes2() {
            return res2;
        }

        public void setRes2(String res2) {
            this.res2 = res2;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
