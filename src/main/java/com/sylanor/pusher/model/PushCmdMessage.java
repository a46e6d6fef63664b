/*
 * Carries the outcome of a push command: type, command, result code, message, platform and extra
 * arguments. It is a Parcelable, so it can travel in an Intent. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel stores values without names.
 */
package com.sylanor.pusher.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送命令（注册、绑定等）的结果，随 commandResultAction / receiveErrorAction 广播发出
 */
public class PushCmdMessage implements Parcelable {

    public int type;
    public String cmd;
    public int result;
    public String msg;
    public String platform;
    public Bundle args;

    public PushCmdMessage() {
    }

    /**
     * Reads in the same order writeToParcel wrote.
     */
    protected PushCmdMessage(Parcel in) {
        type = in.readInt();
        cmd = in.readString();
        result = in.readInt();
        msg = in.readString();
        platform = in.readString();
        // Uses this class's loader so custom Parcelable values inside args can be rebuilt.
        args = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(cmd);
        dest.writeInt(result);
        dest.writeString(msg);
        dest.writeString(platform);
        // A null args is written as a marker and read back as null.
        dest.writeBundle(args);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushCmdMessage> CREATOR = new Creator<PushCmdMessage>() {
        @Override
        public PushCmdMessage createFromParcel(Parcel in) {
            return new PushCmdMessage(in);
        }

        @Override
        public PushCmdMessage[] newArray(int size) {
            return new PushCmdMessage[size];
        }
    };

    @Override
    public String toString() {
        // args is left out of the text.
        return "PushCmdMessage{type=" + type + ", cmd='" + cmd + "', result=" + result + ", msg='" + msg
                + "', platform='" + platform + "'}";
    }
}
