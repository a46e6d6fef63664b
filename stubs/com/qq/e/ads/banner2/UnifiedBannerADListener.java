// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e; vendor AAR only): banner callbacks.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);
    void onADReceive();
    void onADExposure();
    void onADClosed();
    void onADClicked();
    void onADLeftApplication();
}
