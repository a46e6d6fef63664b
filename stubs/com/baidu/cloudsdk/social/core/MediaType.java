// Stand-in for the Baidu social SDK's media names (com.baidu.cloudsdk.social.core.MediaType), not
// served by Maven Central.
package com.baidu.cloudsdk.social.core;

public enum MediaType {
    BAIDU("baidu"), SINAWEIBO("sinaweibo"), WEIXIN("weixin"), WEIXIN_TIMELINE("weixin_timeline");

    private final String name;

    MediaType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
