// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e; vendor AAR only): native-ad load callbacks.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;
import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
