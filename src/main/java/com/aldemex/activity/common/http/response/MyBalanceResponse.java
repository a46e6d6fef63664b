/*
 * Holds a balance as text; the field is protected so subclasses can read it directly.
 */
package com.aldemex.activity.common.http.response;

public class MyBalanceResponse {
    protected String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
