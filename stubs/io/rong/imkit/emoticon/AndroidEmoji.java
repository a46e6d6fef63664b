// Stand-in for RongCloud IM kit's AndroidEmoji (io.rong.imkit.emoticon; RongCloud repository
// only): emoji stay plain Unicode text, which platform text views draw.
package io.rong.imkit.emoticon;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input;
    }
}
