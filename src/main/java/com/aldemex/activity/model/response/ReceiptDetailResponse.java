/*
 * One page of invoice detail lines, with page and total_pages for paging. Each line is a row for a
 * multi-type adapter, and its getItemType separates billing-cycle header rows from detail rows by
 * checking which fields hold values. The fields start as empty strings or zero, so a line built
 * without those keys is still classified as intended.
 */
package com.aldemex.activity.model.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 详细列表接口返回
 */
public class ReceiptDetailResponse {

    private List<AvailableInvoiceDetailListBean> available_invoice_detail_list;
    private int page;
    /**
     * Total page count reported in the response; compare it with page to tell whether more pages
     * remain.
     */
    private int total_pages;

    public List<AvailableInvoiceDetailListBean> getAvailable_invoice_detail_list() {
        return available_invoice_detail_list;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setAvailable_invoice_detail_list(List<AvailableInvoiceDetailListBean> available_invoice_detail_list) {
        this.available_invoice_detail_list = available_invoice_detail_list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public static class AvailableInvoiceDetailListBean implements MultiItemEntity{
        /**
         * acct_item_code : 0000000004
         * acct_item_name : 物业费
         * amount : 303
         * billing_cycle : 2017-08
         * offer_name : string
         * serv_name : string
         * taxable : 0
         */

        private String acct_item_code = "";
        private String acct_item_name = "";
        /**
         * amount is an int checked against 0, so a line whose only data besides the billing cycle
         * is a zero amount is classed as a header.
         */
        private int amount = 0;
        private String billing_cycle = "";
        private String offer_name = "";
        private String serv_name = "";
        private int taxable = 0;

        public String getAcct_item_code() {
            return acct_item_code;
        }

        public String getAcct_item_name() {
            return acct_item_name;
        }

        public int getAmount() {
            return amount;
        }

        public String getBilling_cycle() {
            return billing_cycle;
        }

        public String getOffer_name() {
            return offer_name;
        }

        public String getServ_name() {
            return serv_name;
        }

        public int getTaxable() {
            return taxable;
        }

        public void setAcct_item_code(String acct_item_code) {
            this.acct_item_code = acct_item_code;
        }

        public void setAcct_item_name(String acct_item_name) {
            this.acct_item_name = acct_item_name;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setBilling_cycle(String billing_cycle) {
            this.billing_cycle = billing_cycle;
        }

        public void setOffer_name(String offer_name) {
            this.offer_name = offer_name;
        }

        public void setServ_name(String serv_name) {
            this.serv_name = serv_name;
        }

        public void setTaxable(int taxable) {
            this.taxable = taxable;
        }

        /**
         * Prints every field, which helps in logs when checking why a line was classed as a header
         * or a detail.
         */
        @Override
        public String toString() {
            return "AvailableInvoiceDetailListBean{" +
                    "acct_item_code='" + acct_item_code + '\'' +
                    ", acct_item_name='" + acct_item_name + '\'' +
                    ", amount=" + amount +
                    ", billing_cycle='" + billing_cycle + '\'' +
                    ", offer_name='" + offer_name + '\'' +
                    ", serv_name='" + serv_name + '\'' +
                    ", taxable=" + taxable +
                    '}';
        }

        // 只有账期、其余为空的条目作为分组头(0)，否则为明细(1)
        @Override
        public int getItemType() {
            // Yields 0 only when billing_cycle is non-empty, every other string is empty and both
            // ints are 0. A line with only a billing cycle gives 0, the same line with a nonzero
            // taxable gives 1, and any line without a billing cycle gives 1. TextUtils.isEmpty
            // treats null as empty, so a JSON null that overwrites a default still counts as
            // empty.
            return !TextUtils.isEmpty(acct_item_code) || !TextUtils.isEmpty(acct_item_name) || amount != 0
                    || TextUtils.isEmpty(billing_cycle) || !TextUtils.isEmpty(offer_name)
                    || !TextUtils.isEmpty(serv_name) || taxable != 0 ? 1 : 0;
        }
    }
}
