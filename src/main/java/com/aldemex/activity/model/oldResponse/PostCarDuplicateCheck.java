/*
 * Holds one flag from a car duplicate check, mobile_is_valid, behind a getter and setter. It is
 * false when the reply does not set it.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

public class PostCarDuplicateCheck  implements Serializable {

    /**
     * mobile_is_valid : false
     */

    private boolean mobile_is_valid;

    public boolean isMobile_is_valid() {
        return mobile_is_valid;
    }

    public void setMobile_is_valid(boolean mobile_is_valid) {
        this.mobile_is_valid = mobile_is_valid;
    }
}
