package com.ixdetec.bqmmplugin.rc.sop.api.models.open.forms;

/** Stand-in for the BQMM emoji SDK's statistics event parameters (vendor SDK, not served). */
public class BQMMEventParam {

    private String packageCode;
    private String emojiCode;
    private String emojiUrl;

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setEmojiCode(String emojiCode) {
        this.emojiCode = emojiCode;
    }

    public void setEmojiUrl(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }

    @Override
    public String toString() {
        return "package=" + packageCode + " emoji=" + emojiCode + " url=" + emojiUrl;
    }
}
