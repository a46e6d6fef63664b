// Stand-in for the Beizi ads SDK (com.beizi; vendor AAR only): native-ad callbacks.
package com.beizi.fusion;

public interface NativeUnifiedAdListener {
    void onAdLoaded(NativeUnifiedAdResponse response);

    void onAdFailed(int errorCode);

    void onAdClick();

    void onAdShown();
}
