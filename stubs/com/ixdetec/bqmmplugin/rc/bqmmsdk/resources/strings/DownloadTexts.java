package com.ixdetec.bqmmplugin.rc.bqmmsdk.resources.strings;

/** Stand-in for the BQMM emoji SDK's download-button texts (vendor SDK, not served). */
public class DownloadTexts {
    public static String download = "下载";
    public static String downloading = "下载中";
    public static String downloaded = "已下载";
    public static String downloadFinished = "下载完成";
}
