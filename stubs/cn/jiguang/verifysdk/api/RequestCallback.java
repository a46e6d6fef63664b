// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): callbacks.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
