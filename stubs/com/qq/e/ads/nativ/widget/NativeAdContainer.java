// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e; vendor AAR only): the frame that holds a native ad.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) { super(context); }
    public NativeAdContainer(Context context, AttributeSet attrs) { super(context, attrs); }
}
