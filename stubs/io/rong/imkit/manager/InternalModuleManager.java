// Stand-in for RongCloud IM kit's InternalModuleManager (io.rong.imkit.manager; RongCloud repository
// only): the kit's built-in modules (calls, stickers, location), told when a conversation loads.
// This stand-in has none of them built in, so there is nothing to tell.
package io.rong.imkit.manager;

public class InternalModuleManager {
    private static final InternalModuleManager INSTANCE = new InternalModuleManager();

    public static InternalModuleManager getInstance() {
        return INSTANCE;
    }

    public void onLoaded() {
    }
}
