package com.aldemex.activity.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * The app's ZXing scanner view, used in the act_qr_parse layout.
 */
public class ScanZXingView extends ZXingView {

    public ScanZXingView(Context context) {
        super(context);
    }

    public ScanZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
