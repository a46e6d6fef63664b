// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// UI helper m of the operator page (number, login button 1007, close 1001, privacy box). The stand-in has no
// operator page to draw: a(Activity) adds no view and answers false, and the page reports 6003 and closes;
// the loading/result states change nothing.
package cn.jiguang.verifysdk.e;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.b.d;

public class m {
    public enum b { OPERATOR_CU, OPERATOR_CT }

    private final int orientation;
    private d clickListener;

    public m(b operator, String phone, boolean privacyChecked, int orientation, boolean used,
            View.OnClickListener onClick, CompoundButton.OnCheckedChangeListener onChecked) {
        this.orientation = orientation;
    }

    public JVerifyUIConfig a() {
        return cn.jiguang.verifysdk.g.a.e.a().a(orientation);
    }

    public void a(d listener) {
        clickListener = listener;
    }

    public boolean a(Activity page) {
        return false;
    }

    public void a(Context context) {
    }

    public void a(boolean canRetry) {
    }

    public void b() {
        clickListener = null;
    }

    public void b(Activity page) {
    }

    public void c() {
    }

    public void c(Activity page) {
    }

    public void d() {
    }

    public void e() {
    }
}
