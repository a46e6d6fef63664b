package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

/**
 * Whether a commission (delivery) task may be created: status 0 allows it, 1 user not visible,
 * 2 daily limit reached, 3 refused with message.
 */
public class CommissionTaskResponse implements Serializable {
    public int status;
    public String message;
}
