// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): callbacks.
package cn.jiguang.verifysdk.api;

public interface JVerifyUIClickCallback {
    void onClicked(android.content.Context context, android.view.View view);
}
