/*
 * Notice message content holding optional content text, action, URL and extra. It encodes to UTF-8
 * JSON, and the byte[] constructor copies only keys that are present, so a null field stays null
 * through a JSON round trip. A Parcel path writes and reads the same four fields in one fixed
 * order.
 */
package com.aldemex.activity.module.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldemex.libvanke.im.IMessageInfo;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ZZE:NoticeActionMsg", flag = 3)
public class NoticeActionMsg extends MessageContent implements IMessageInfo {

    private static final String TAG = "NoticeActionMsg";

    private String content;
    private String action;
    private String url;
    private String extra;

    /**
     * Leaves action, url and extra null, so encode writes only the content key.
     */
    public static NoticeActionMsg obtain(String content) {
        return obtain(content, null, null, null);
    }

    public static NoticeActionMsg obtain(String content, String action, String url, String extra) {
        NoticeActionMsg msg = new NoticeActionMsg();
        msg.setContent(content);
        msg.setAction(action);
        msg.setUrl(url);
        msg.setExtra(extra);
        return msg;
    }

    /**
     * Private, so instances come only from obtain, JSON bytes or a Parcel.
     */
    private NoticeActionMsg() {
    }

    public NoticeActionMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is copied only when present, so an absent key leaves the field null instead
            // of the "" that optString would give.
            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));
            if (jsonObject.has("action"))
                setAction(jsonObject.optString("action"));
            if (jsonObject.has("url"))
                setUrl(jsonObject.optString("url"));
            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // In org.json, put with a null value drops the key. For example, obtain("hi") encodes
            // to {"content":"hi"}.
            jsonObject.put("content", content);
            jsonObject.put("action", action);
            jsonObject.put("url", url);
            jsonObject.put("extra", extra);

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // On an encoding failure this returns null rather than an empty array.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Content, action, url, extra: this order must match the reads in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getAction());
        ParcelUtils.writeToParcel(dest, getUrl());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public static final Creator<NoticeActionMsg> CREATOR = new Creator<NoticeActionMsg>() {

        @Override
        public NoticeActionMsg createFromParcel(Parcel source) {
            return new NoticeActionMsg(source);
        }

        @Override
        public NoticeActionMsg[] newArray(int size) {
            return new NoticeActionMsg[size];
        }
    };


    public NoticeActionMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setAction(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String getContentSummary() {
        return content;
    }
}
