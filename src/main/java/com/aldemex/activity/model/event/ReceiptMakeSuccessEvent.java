/*
 * A BaseEvent carrying an invoice application number string, with the default success code.
 */
package com.aldemex.activity.model.event;

public class ReceiptMakeSuccessEvent extends BaseEvent {
    private String invoiceAppNum;

    public ReceiptMakeSuccessEvent(String invoiceAppNum) {
        this.invoiceAppNum = invoiceAppNum;
    }

    public String getInvoiceAppNum() {
        return invoiceAppNum;
    }
}
