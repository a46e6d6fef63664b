// Stand-in for the SwiftPass payment SDK (com.switfpass.pay; vendor jar only): a bitmap as PNG bytes.
package com.switfpass.pay.utils;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

public final class Util {
    private Util() {
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) bmp.recycle();
        return out.toByteArray();
    }
}
