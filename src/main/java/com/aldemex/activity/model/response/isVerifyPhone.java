/*
 * forbidden starts true and verified false when the constructor runs; only verified has accessors.
 */
package com.aldemex.activity.model.response;

public class isVerifyPhone {
    public boolean forbidden = true;

    public boolean verified;

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
