package com.huawei.android.hms.push;

public final class R {
    public static final class color {
    }

    public static final class id {
    }

    public static final class layout {
        public static final int pushLayout = 2131493560;
    }

    public static final class string {
    }

    public static final class style {
    }
}
