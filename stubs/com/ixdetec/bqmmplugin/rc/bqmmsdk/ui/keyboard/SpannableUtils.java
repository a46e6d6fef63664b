package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiRequests;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.emoji.AnimatedEmojiDrawable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the BQMM emoji SDK's text emoji spans (vendor SDK, not served): each "[code]" of a known emoji in the
 * range gets an emoji span the size of the text; unknown codes stay text.
 */
public class SpannableUtils {

    private static final Pattern CODE = Pattern.compile("\\[([^\\[\\]]+)\\]");

    public static void addEmojiSpans(Spannable text, int start, int end, Paint paint) {
        Matcher m = CODE.matcher(text.subSequence(start, end));
        int size = (int) paint.getTextSize();
        while (m.find()) {
            if (text.getSpans(start + m.start(), start + m.end(), ImageSpan.class).length > 0) {
                continue;
            }
            Emoji emoji = EmojiRequests.getInstance().findEmoji(m.group(1));
            if (emoji != null) {
                text.setSpan(new ImageSpan(new AnimatedEmojiDrawable(emoji, "", size, size, null)),
                        start + m.start(), start + m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
