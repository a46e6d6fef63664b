// Stand-in for RongCloud IM kit's UnReadMessageManager (io.rong.imkit.manager; RongCloud repository
// only): a received message was marked read, so the kit recounts unread messages for the observers
// registered with it. The app registers none (it counts through its own AppCallback), so there is
// no one to tell.
package io.rong.imkit.manager;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void onMessageReceivedStatusChanged() {
    }
}
