// Stand-in for RongCloud IM SDK's ImageMessage (io.rong.message; RongCloud repository only): an
// image body with its thumbnail.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

/**
 * Encodes to no bytes through the inherited stub encode, unlike RongCloud's ImageMessage, which
 * encodes its fields as JSON.
 */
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(thumUri, flags);
        dest.writeInt(full ? 1 : 0);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            ImageMessage message = new ImageMessage();
            message.readMedia(in);
            message.thumUri = in.readParcelable(Uri.class.getClassLoader());
            message.full = in.readInt() == 1;
            return message;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
