/*
 * Serializable holder of a single boolean flag named show.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

public class ShowSecretKeyBoard implements Serializable {
    public boolean show;
}
