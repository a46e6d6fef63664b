/*
 * Response to an account check: it inherits the base response fields and adds a data object whose
 * single userId string stays null until set.
 */
package com.fenvotra.model.http;

public class CheckAccountRsp extends BaseRspModel {

    private CheckAccountData data;

    public CheckAccountData getData() {
        return data;
    }

    public void setData(CheckAccountData data) {
        this.data = data;
    }

    public class CheckAccountData {
        String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
