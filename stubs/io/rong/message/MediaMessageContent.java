// Stand-in for RongCloud IM SDK's MediaMessageContent (io.rong.message; RongCloud repository
// only): a body backed by a local and a remote file.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String extra;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(localPath, flags);
        dest.writeParcelable(mediaUrl, flags);
        dest.writeString(extra);
    }

    /** Reads what writeToParcel here writes, for the subclasses' creators. */
    protected void readMedia(Parcel in) {
        localPath = in.readParcelable(Uri.class.getClassLoader());
        mediaUrl = in.readParcelable(Uri.class.getClassLoader());
        extra = in.readString();
    }
}
