// Stand-in for RongCloud IM SDK's FileMessage (io.rong.message; RongCloud repository only): a
// file body with its name and size.
package io.rong.message;

import android.os.Parcel;

/**
 * Inherits the stub parent's encode, which returns no bytes, unlike RongCloud's FileMessage, which
 * encodes its fields as JSON.
 */
public class FileMessage extends MediaMessageContent {
    private String name;
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeLong(size);
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel in) {
            FileMessage message = new FileMessage();
            message.readMedia(in);
            message.name = in.readString();
            message.size = in.readLong();
            return message;
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
