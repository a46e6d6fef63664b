// Stand-in for RongCloud IM SDK's FileMessage (io.rong.message; RongCloud repository only): a
// file body with its name and size.
package io.rong.message;

public class FileMessage extends MediaMessageContent {
    private String name;
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
