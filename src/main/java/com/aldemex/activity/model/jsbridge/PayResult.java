/*
 * Holds one integer result code, set once and read through getRet.
 */
package com.aldemex.activity.model.jsbridge;

public class PayResult {

    private int ret;

    public PayResult(int ret) {
        this.ret = ret;
    }

    public int getRet() {
        return ret;
    }
}
