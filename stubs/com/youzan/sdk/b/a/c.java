// Stand-in for the Youzan shop SDK's member sync callback (absent vendor SDK; shrunk name `b.a.c`):
// a() on success, a(d) with the error.
package com.youzan.sdk.b.a;

public abstract class c {
    public abstract void a();

    public abstract void a(d error);
}
