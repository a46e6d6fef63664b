// Stand-in for the Youzan shop SDK (absent vendor SDK; its shrunk class `d`): called members only.
// a(context): the shop session ended as the app quits (RegUserRoleAct); the stand-in keeps no shop session.
// a(user, callback): the app's member synced to the shop (sign-in service): the stand-in has no shop to refuse
// it and answers success.
package com.youzan.sdk;

import android.content.Context;

public class d {
    public static void a(Context context) {
    }

    public static void a(e user, com.youzan.sdk.b.a.c callback) {
        callback.a();
    }
}
