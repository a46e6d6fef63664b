/*
 * Builds a checkAccount request carrying one account string in a package-private
 * CheckAccountParameter, with a fresh header set in the constructor; getParameter returns that
 * inner type, which only code in the same package can name.
 */
package com.fenvotra.model.http;

public class CheckAccountReq extends BaseReqModel {
    private CheckAccountParameter parameter;

    public CheckAccountReq(String account) {
        head = new HeadReq();
        head.setFunctionid("checkAccount");
        parameter = new CheckAccountParameter(account);
    }

    public CheckAccountParameter getParameter() {
        return parameter;
    }

    public void setParameter(CheckAccountParameter parameter) {
        this.parameter = parameter;
    }

    class CheckAccountParameter {
        String account;

        public CheckAccountParameter(String account) {
            this.account = account;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
