package com.ixdetec.bqmmplugin.rc.bqmmsdk.constants;

/** Stand-in for the BQMM emoji SDK's texts (vendor SDK, not served): the ones its screens show. */
public class StringConstants {

    public static class Strings {
        public static String declarationTitle = "服务声明";
        public static String sortTitle = "我的表情";
        public static String sortFinish = "完成";
        public static String sortEmptyTip = "还没有表情包";
        public static String sortDragTip = "长按表情包，再点一处，排到那里";
    }
}
