// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e; vendor AAR only): native-ad event callbacks.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
