package com.aldemex.activity.common.utils.component;

/**
 * Kinds of uploaded images; each is stored under its own directory of the object store.
 */
public enum ImageUploadEnum {
    AVATAR("avatar"),
    FEEDBACK("feedback"),
    SUPPLEMENT("supplement");

    private final String dirName;

    ImageUploadEnum(String dirName) {
        this.dirName = dirName;
    }

    public String getDirName() {
        return dirName;
    }
}
