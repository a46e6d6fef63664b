/*
 * Wraps one public int result, first set by the constructor.
 */
package com.aldemex.activity.model.jsbridge;

public class LoginStatus {
    public int result;

    public LoginStatus(int result){
        this.result = result;
    }

}
