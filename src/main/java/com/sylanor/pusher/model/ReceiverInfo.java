/*
 * Carries one received push message (target, title, content, extra, type, result code and a string
 * map) between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * stay in step, because fields are read back strictly by position. CREATOR is the entry point
 * Android uses to rebuild instances from a Parcel.
 */
package com.sylanor.pusher.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ReceiverInfo implements Parcelable {

    public int target;

    // data
    public String title;
    public String content;

    // extra
    public String extra;
    public int type;
    /**
     * Status or result code (PushDef.code*), e.g. for connect status broadcasts.
     */
    public int resultCode;
    /**
     * Starts empty, so an instance made with the no-argument constructor can be written without
     * further setup.
     */
    public Map<String, String> keyMap = new HashMap<>();


    @Override
    public String toString() {
        return "ReceiverInfo{" +
                "target=" + target +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                ", type=" + type +
                ", resultCode=" + resultCode +
                ", keymap=" + keyMap +
                '}';
    }

    /**
     * Zero, because the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.target);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.extra);
        dest.writeInt(this.type);
        dest.writeInt(this.resultCode);
        // The size is written first so the reader knows how many key/value pairs follow; for
        // example, {a=1} writes 1, "a", "1".
        dest.writeInt(keyMap.size());
        for (Map.Entry<String, String> entry : keyMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
    public ReceiverInfo() {
    }

    /**
     * Reads in the same order writeToParcel wrote: target, title, content, extra, type, resultCode, then the
     * map.
     */
    public ReceiverInfo(Parcel in) {
        this.target = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.extra = in.readString();
        this.type = in.readInt();
        this.resultCode = in.readInt();
        int keyMapSize = in.readInt();
        // Presized to the stored count; a key or value that was written as null comes back as
        // null.
        this.keyMap = new HashMap<>(keyMapSize);
        for (int i = 0; i < keyMapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.keyMap.put(key, value);
        }
    }

    public static final Parcelable.Creator<ReceiverInfo> CREATOR = new Parcelable.Creator<ReceiverInfo>() {
        @Override
        public ReceiverInfo createFromParcel(Parcel source) {
            return new ReceiverInfo(source);
        }

        @Override
        public ReceiverInfo[] newArray(int size) {
            return new ReceiverInfo[size];
        }
    };
}
