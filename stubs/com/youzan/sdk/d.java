// Stand-in for the Youzan shop SDK (absent vendor SDK; its shrunk class `d`): called members only.
// a(context): the shop session ended as the app quits (RegUserRoleAct); the stand-in keeps no shop session.
package com.youzan.sdk;

import android.content.Context;

public class d {
    public static void a(Context context) {
    }
}
