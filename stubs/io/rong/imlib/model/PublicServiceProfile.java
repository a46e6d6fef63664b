// Stand-in for RongCloud IM SDK's PublicServiceProfile (io.rong.imlib.model; RongCloud repository
// only). Public services live only in the IM cloud, so the stand-in never hands one out.
package io.rong.imlib.model;

public class PublicServiceProfile {
    private final String name;
    private String targetId;

    public PublicServiceProfile(String name) {
        this.name = name;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getName() {
        return name;
    }
}
