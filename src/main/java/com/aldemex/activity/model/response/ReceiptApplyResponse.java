/*
 * Wraps the invoice application number returned after an invoice request, read and written through
 * its accessors.
 */
package com.aldemex.activity.model.response;

/**
 * 申请开票
 */
public class ReceiptApplyResponse {

    private String invoice_app_num;

    public String getInvoice_app_num() {
        return invoice_app_num;
    }

    public void setInvoice_app_num(String invoice_app_num) {
        this.invoice_app_num = invoice_app_num;
    }
}
