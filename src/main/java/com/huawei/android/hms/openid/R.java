package com.huawei.android.hms.openid;

public final class R {
    public static final class color {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class string {
        public static final int primaryText = 2131953644;
        public static final int secondaryText = 2131953645;
    }

    public static final class style {
    }
}
