/*
 * Serializable holder for one mobile_is_valid flag, read and written only through its getter and
 * setter.
 */
package com.aldemex.activity.common.http.response;

import java.io.Serializable;

public class PostCarDuplicateCheck implements Serializable {
    private boolean mobile_is_valid;

    public boolean isMobile_is_valid() {
        return mobile_is_valid;
    }

    public void setMobile_is_valid(boolean mobile_is_valid) {
        this.mobile_is_valid = mobile_is_valid;
    }
}
