// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// page contract a_2, which its operator page (CtLoginActivity) implements: the SDK closes the page through it.
package cn.jiguang.verifysdk;

import cn.jiguang.verifysdk.api.RequestCallback;

public interface a_2 {
    void close(boolean animationOn, RequestCallback<String> cb);
}
