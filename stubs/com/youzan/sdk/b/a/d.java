// Stand-in for the Youzan shop SDK's member sync error (absent vendor SDK; shrunk name `b.a.d`).
package com.youzan.sdk.b.a;

public class d {
    public final String message;

    public d(String message) {
        this.message = message;
    }
}
