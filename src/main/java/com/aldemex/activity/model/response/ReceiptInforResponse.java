/*
 * Invoice summary for one customer, with a status, a total amount, paging values and a list of
 * invoices that each give codes, amounts and a PDF link. Only getters are offered, so the values
 * come from deserialization rather than from setters.
 */
package com.aldemex.activity.model.response;

import java.util.List;

public class ReceiptInforResponse {


    /**
     * custcre_code : xxx
     * custcre_name : yyyy
     * custcre_email : xxx@xxx.com
     * total_amt : 20000
     * status : 1
     */

    private String custcre_code;
    private String custcre_name;
    private String custcre_email;
    /**
     * The total amount is kept as a String, so any arithmetic needs parsing first.
     */
    private String total_amt;
    private String status;
    /**
     * Paging values for invoice_list: page is the current page and total_pages the page count,
     * both 0 when their keys are absent.
     */
    private int total_pages;
    private int page;

    private List<InvoicePDFListBean> invoice_list;

    public String getCustcre_code() {
        return custcre_code;
    }

    public String getCustcre_email() {
        return custcre_email;
    }

    public String getCustcre_name() {
        return custcre_name;
    }

    public List<InvoicePDFListBean> getInvoice_list() {
        return invoice_list;
    }

    public int getPage() {
        return page;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    /**
     * Non-static inner class, so constructing it directly needs an enclosing ReceiptInforResponse;
     * all of its amounts are strings.
     */
    public class InvoicePDFListBean {
        /**
         * invoice_code : xxxx
         * invoice_number : yyyy
         * total_advalorem : 10000
         * total_tax_amt : 10000
         * total_amt : 20000
         * pdf_url : https://xxxxx
         */

        private String invoice_code;
        private String invoice_number;
        private String total_advalorem;
        private String total_tax_amt;
        private String total_amt;
        private String pdf_url;

        public String getInvoice_code() {
            return invoice_code;
        }

        public String getInvoice_number() {
            return invoice_number;
        }

        public String getPdf_url() {
            return pdf_url;
        }

        public String getTotal_advalorem() {
            return total_advalorem;
        }

        public String getTotal_amt() {
            return total_amt;
        }

        public String getTotal_tax_amt() {
            return total_tax_amt;
        }
    }
}
