/*
 * Holds a single thumbed flag, false until set, with a bean-style getter and setter. Unlike the
 * reply classes here, it does not extend Response.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

public class GetUserEvaluateStaffStatusBean implements Serializable {

    private boolean thumbed;

    public boolean isThumbed() {
        return thumbed;
    }

    public void setThumbed(boolean thumbed) {
        this.thumbed = thumbed;
    }

}
