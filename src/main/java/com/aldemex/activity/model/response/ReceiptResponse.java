/*
 * One page of payments open for invoicing: page and total_pages track paging, and
 * available_invoice_list holds each payment's number, time, total and available amounts, a message
 * and a payment type. Both classes override toString to print all of their values.
 */
package com.aldemex.activity.model.response;

import java.util.List;

public class ReceiptResponse {


    /**
     * The list's toString calls AvailableInvoiceListBean.toString on each element, so the output
     * shows every payment inline; a null list prints as null.
     */
    @Override
    public String toString() {
        return "ReceiptResponse{" +
                "page=" + page +
                ", total_pages=" + total_pages +
                ", available_invoice_list=" + available_invoice_list +
                '}';
    }

    /**
     * page : 1
     * total_pages : 2
     * available_invoice_list : [{"pay_num":"00000001","total_amt":10000,"available_amt":8000,"non_invoice_msg":"xxx","pay_type":1,"pay_time":"2017-07-30"},{"pay_num":"00000002","total_amt":10000,"available_amt":8000,"non_invoice_msg":"xxx","pay_type":2,"pay_time":"2017-07-30"}]
     */

    private int page;
    private int total_pages;
    /**
     * Null when the key is missing, so read it with a null check.
     */
    private List<AvailableInvoiceListBean> available_invoice_list;

    public List<AvailableInvoiceListBean> getAvailable_invoice_list() {
        return available_invoice_list;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setAvailable_invoice_list(List<AvailableInvoiceListBean> available_invoice_list) {
        this.available_invoice_list = available_invoice_list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * Non-static inner class, so it needs an enclosing ReceiptResponse instance to be built
     * directly.
     */
    public class AvailableInvoiceListBean {
        /**
         * pay_num : 00000001
         * total_amt : 10000
         * available_amt : 8000
         * non_invoice_msg : xxx
         * pay_type : 1
         * pay_time : 2017-07-30
         */

        private String pay_num;
        /**
         * The amounts are ints here, so they can be compared or summed without parsing, unlike the
         * String amounts in the invoice record types.
         */
        private int total_amt;
        private int available_amt;
        private String non_invoice_msg;
        /**
         * Payment type as an int code; the sample shows the values 1 and 2.
         */
        private int pay_type;
        /**
         * pay_time has a getter but no setter, so only deserialization fills it.
         */
        private String pay_time;

        /**
         * Fields print in alphabetical order rather than in declaration order.
         */
        @Override
        public String toString() {
            return "AvailableInvoiceListBean{" +
                    "available_amt=" + available_amt +
                    ", non_invoice_msg='" + non_invoice_msg + '\'' +
                    ", pay_num='" + pay_num + '\'' +
                    ", pay_time='" + pay_time + '\'' +
                    ", pay_type=" + pay_type +
                    ", total_amt=" + total_amt +
                    '}';
        }

        public int getAvailable_amt() {
            return available_amt;
        }

        public String getNon_invoice_msg() {
            return non_invoice_msg;
        }

        public String getPay_num() {
            return pay_num;
        }

        public String getPay_time() {
            return pay_time;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getTotal_amt() {
            return total_amt;
        }

        public void setAvailable_amt(int available_amt) {
            this.available_amt = available_amt;
        }

        public void setNon_invoice_msg(String non_invoice_msg) {
            this.non_invoice_msg = non_invoice_msg;
        }

        public void setPay_num(String pay_num) {
            this.pay_num = pay_num;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setTotal_amt(int total_amt) {
            this.total_amt = total_amt;
        }
    }
}
