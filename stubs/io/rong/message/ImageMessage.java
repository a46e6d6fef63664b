// Stand-in for RongCloud IM SDK's ImageMessage (io.rong.message; RongCloud repository only): an
// image body with its thumbnail.
package io.rong.message;

import android.net.Uri;

public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        message.full = isFull;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public boolean isFull() {
        return full;
    }
}
