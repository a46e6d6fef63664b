/*
 * Holds a balance as a string, protected so subclasses can reach it, with a getter and setter.
 */
package com.aldemex.activity.model.oldResponse;

public class MyBalanceResponse {

    protected String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
