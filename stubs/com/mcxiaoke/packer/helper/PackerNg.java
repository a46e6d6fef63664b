// Stand-in for packer-ng's helper (com.mcxiaoke.packer.helper; not served): builds made here carry no
// channel marker, so there is no market name.
package com.mcxiaoke.packer.helper;

import android.content.Context;

public final class PackerNg {
    private PackerNg() {
    }

    public static String getMarket(Context context) {
        return null;
    }
}
