// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e; vendor AAR only): the native-ad loader; no ad
// is ever delivered.
package com.qq.e.ads.nativ;

import android.content.Context;

public class NativeUnifiedAD {
    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener) {
    }
}
