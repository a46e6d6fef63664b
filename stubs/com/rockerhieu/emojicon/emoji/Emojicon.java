// Stand-in for emojicon (com.rockerhieu.emojicon, rockerhieu), served only from jcenter, not Maven
// Central. Emoji are plain Unicode text here; the views are the platform text views.
package com.rockerhieu.emojicon.emoji;

public class Emojicon {

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
