/*
 * Serializable link between a search keyword and an emoji package, identified by its packageCode,
 * with a display title; the three String fields are read and written directly with no checks.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.bean;

import java.io.Serializable;

public class KeywordPackage implements Serializable{


    private String keyword;

    private String packageCode;

    private String title;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
