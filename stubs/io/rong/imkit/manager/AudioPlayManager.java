// Stand-in for RongCloud IM kit's AudioPlayManager (io.rong.imkit.manager; RongCloud repository
// only): no audio device; nothing plays.
package io.rong.imkit.manager;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
