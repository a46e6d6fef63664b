/*
 * Pairs a success flag with an integer code and defines a listener that receives such a result.
 */
package com.aldemex.activity.module.property.access;

public class AccessOpenResult {
    public boolean success;
    public int code;

    public AccessOpenResult(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    public interface OnAccessOpenResultListener {
        void openResult(AccessOpenResult result);
    }
}
