// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// state s: a_3 is set while the operator page is shown.
package cn.jiguang.verifysdk.e;

import java.util.concurrent.atomic.AtomicBoolean;

public final class s {
    public static final AtomicBoolean a_3 = new AtomicBoolean(false);
}
