// Stand-in for emojicon (com.rockerhieu.emojicon, rockerhieu), served only from jcenter, not Maven
// Central. Emoji are plain Unicode text here; the views are the platform text views.
package com.rockerhieu.emojicon;

import androidx.fragment.app.Fragment;

import com.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridFragment extends Fragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
