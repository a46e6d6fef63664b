// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// operator auth helper a (b.a(context, operator) gives one per operator). The stand-in has no operator, so b.a
// gives none and these are never reached; they take the page and the result codes and do nothing with them.
package cn.jiguang.verifysdk.e;

import android.app.Activity;

public class a {
    public void a(int code) {
    }

    public void a(Activity page) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
