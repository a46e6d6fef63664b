// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// click listener d of the operator page's custom views (called with the click's b.h).
package cn.jiguang.verifysdk.b;

public interface d {
    void a(h clickInfo);
}
