// Stand-in for Honor Push (com.hihonor.push.sdk; Honor repository only): a data message.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
