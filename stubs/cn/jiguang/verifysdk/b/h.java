// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// click info h of a custom view on the operator page: a = close the page after the click, c = the view,
// d = the app's callback.
package cn.jiguang.verifysdk.b;

import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

public class h {
    public boolean a;
    public View c;
    public JVerifyUIClickCallback d;
}
