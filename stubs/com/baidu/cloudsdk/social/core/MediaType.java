// Stand-in for the Baidu social SDK's media names (com.baidu.cloudsdk.social.core).
package com.baidu.cloudsdk.social.core;

public enum MediaType {
    BAIDU("baidu"), SINAWEIBO("sinaweibo"), QQWEIBO("qqweibo"), QZONE("qqdenglu"), WEIXIN("weixin"),
    WEIXIN_TIMELINE("weixin_timeline"), SMS("sms"), EMAIL("email"), COPYLINK("copylink");

    private final String name;

    MediaType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
