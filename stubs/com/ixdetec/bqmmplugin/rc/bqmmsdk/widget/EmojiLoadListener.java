package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

/** Stand-in for the BQMM emoji SDK's emoji-loaded callback (vendor SDK, not served): key names the message whose emoji loaded. */
public interface EmojiLoadListener {
    void onEmojiLoaded(String key);
}
