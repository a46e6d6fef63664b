/*
 * Holds one label string, set only through the constructor.
 */
package com.aldemex.activity.module.user.model.response;

public class LabelData {

    public String label;

    public LabelData(String label) {
        this.label = label;
    }
}
