/*
 * One page of invoice application records: page and total_pages track paging, and invoice_list
 * holds records with the application number, time, amount, status and customer details. Status
 * appears three times: a code in status, display text in status_name, and a failure reason in
 * status_message. Every field has both a getter and a setter.
 */
package com.aldemex.activity.model.response;

import java.util.List;

/**
 * 开票记录列表接口返回
 */
public class ReceiptRecordListResponse {

    /**
     * Holds the records of the current page only; it stays null if the key is missing, so check it
     * before iterating.
     */
    private List<InvoiceListBean> invoice_list;
    private int page;
    private int total_pages;

    public List<InvoiceListBean> getInvoice_list() {
        return invoice_list;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    /**
     * Stores the given list reference as is, without copying, so later changes to that list show
     * up here.
     */
    public void setInvoice_list(List<InvoiceListBean> invoice_list) {
        this.invoice_list = invoice_list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * Non-static inner class, so it cannot be created without an enclosing
     * ReceiptRecordListResponse instance.
     */
    public class InvoiceListBean {
        /**
         * invoice_app_num : 00000001
         * invoice_app_time : 2017-08-30
         * total_amt : 100.00
         * status : SUCCESS
         * status_name : 成功
         * status_message : 失败原因
         * custcre_code : xxx
         * custcre_name : yyyy
         * custcre_email : xxx@xxx.com
         * custcre_type : 0
         */

        private String invoice_app_num;
        private String invoice_app_time;
        /**
         * The amount is a String here, unlike the int amounts in ReceiptResponse, so it must be
         * parsed before any sums.
         */
        private String total_amt;
        /**
         * status holds a code string; status_name holds its display text and status_message a
         * failure reason.
         */
        private String status;
        private String status_name;
        private String status_message;
        private String custcre_code;
        private String custcre_name;
        private String custcre_email;
        /**
         * Customer type as an int; 0 when the key is absent.
         */
        private int custcre_type;

        public String getCustcre_code() {
            return custcre_code;
        }

        public String getCustcre_email() {
            return custcre_email;
        }

        public String getCustcre_name() {
            return custcre_name;
        }

        public int getCustcre_type() {
            return custcre_type;
        }

        public String getInvoice_app_num() {
            return invoice_app_num;
        }

        public String getInvoice_app_time() {
            return invoice_app_time;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_message() {
            return status_message;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTotal_amt() {
            return total_amt;
        }

        public void setCustcre_code(String custcre_code) {
            this.custcre_code = custcre_code;
        }

        public void setCustcre_email(String custcre_email) {
            this.custcre_email = custcre_email;
        }

        public void setCustcre_name(String custcre_name) {
            this.custcre_name = custcre_name;
        }

        public void setCustcre_type(int custcre_type) {
            this.custcre_type = custcre_type;
        }

        public void setInvoice_app_num(String invoice_app_num) {
            this.invoice_app_num = invoice_app_num;
        }

        public void setInvoice_app_time(String invoice_app_time) {
            this.invoice_app_time = invoice_app_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_message(String status_message) {
            this.status_message = status_message;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setTotal_amt(String total_amt) {
            this.total_amt = total_amt;
        }
    }
}
