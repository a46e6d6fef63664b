// Stand-in for RongCloud IM SDK's Discussion (io.rong.imlib.model; RongCloud repository only).
// Discussions live only in the IM cloud, so the stand-in never hands one out.
package io.rong.imlib.model;

public class Discussion {
    private final String name;

    public Discussion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
