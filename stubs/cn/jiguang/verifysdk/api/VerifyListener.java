// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): callbacks.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
