/*
 * Serializable description of one user label: a code, a display name, an int type, a URL and a
 * property string, each with its own getter and setter.
 */
package com.fenvotra.model.common;

import java.io.Serializable;

public class UserLabel implements Serializable {
    private static final long serialVersionUID = 6106186425617990313L;

    /**
     * These are the type values 1 to 3 for labelType; neither the constructor nor setLabelType
     * checks that a value is one of them.
     */
    public final static int TYPE_WY = 1;
    public final static int TYPE_DEGREE = 2;
    public final static int TYPE_USER_DEFINED = 3;

    private String labelCode;
    private String labelName;
    private int labelType;
    private String labelUrl;
    private String property;


    /**
     * The short parameter names map in order to labelCode, labelName, labelType and labelUrl, and
     * property keeps its own name; there is no empty constructor.
     */
    public UserLabel(String code, String name, int type, String url, String property) {
        labelCode = code;
        labelName = name;
        labelType = type;
        labelUrl = url;
        this.property = property;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
