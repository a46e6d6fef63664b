package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.stats;

/** Stand-in for the BQMM emoji SDK's usage-statistics events (vendor SDK, not served): the ones its screens log. */
public enum StatsEvent {
    visitTimeOnEmojiPreviewPage, loadEmojiPreviewPageSuccess, loadPackageEmojiPreviewPageFail
}
