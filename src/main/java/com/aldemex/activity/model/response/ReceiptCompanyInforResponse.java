/*
 * One page of invoice customer entries: totalPages and page describe the paging, and custcreList
 * holds entries whose snake_case JSON keys map to camelCase fields. Each entry carries a code,
 * name, phone, address, bank and bank account as strings, with setters for editing.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReceiptCompanyInforResponse implements Serializable{

    /**
     * Non-static inner class, so creating one with new needs an enclosing
     * ReceiptCompanyInforResponse instance. It is also Serializable, so serializing it writes that
     * enclosing instance too.
     */
    public class ReceiptCompanyInfor implements Serializable{
        /**
         * custcre_code : xxx
         * custcre_name : yyyy
         * custcre_phone : 00000000000
         * custcre_address : xxxx
         * custcre_bank : 中国银行
         * custcre_bank_account : xxxxxxxxxxxxxxxxxx
         */

        @SerializedName("custcre_code")
        public String custcreCode;
        @SerializedName("custcre_name")
        public String custcreName;
        @SerializedName("custcre_phone")
        public String custcrePhone;
        @SerializedName("custcre_address")
        public String custcreAddress;
        @SerializedName("custcre_bank")
        public String custcreBank;
        @SerializedName("custcre_bank_account")
        public String custcreBankAccount;

        public void setCustcreAddress(String custcreAddress) {
            this.custcreAddress = custcreAddress;
        }

        public void setCustcreBank(String custcreBank) {
            this.custcreBank = custcreBank;
        }

        public void setCustcreBankAccount(String custcreBankAccount) {
            this.custcreBankAccount = custcreBankAccount;
        }

        public void setCustcreCode(String custcreCode) {
            this.custcreCode = custcreCode;
        }

        public void setCustcreName(String custcreName) {
            this.custcreName = custcreName;
        }

        public void setCustcrePhone(String custcrePhone) {
            this.custcrePhone = custcrePhone;
        }
    }

    /**
     * total_pages : 2
     * page : 1
     * custcre_list : ...
     */

    @SerializedName("total_pages")
    public int totalPages;
    /**
     * No annotation here: this field is read from a key spelled page.
     */
    public int page;
    @SerializedName("custcre_list")
    public List<ReceiptCompanyInfor> custcreList;
}
