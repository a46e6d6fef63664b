package com.ixdetec.bqmmplugin.rc.bqmmsdk.constants;

/** Stand-in for the BQMM emoji SDK's texts (vendor SDK, not served): the ones its screens show. */
public class StringConstants {

    public static class Strings {
        public static String declarationTitle = "服务声明";
    }
}
