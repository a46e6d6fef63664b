/*
 * Carries one emotion as custom Rong message content tagged ZZE:EmotionMsg, persisted and counted
 * per its MessageTag flags. It holds the emotion and package ids, a type, a title, an image URL
 * and an extra string. These six fields move through two forms. encode writes them as a UTF-8 JSON
 * object that the byte[] constructor reads back, and writeToParcel, the Parcel constructor and
 * CREATOR carry them across a Parcel. obtain builds a message for sending, and getContentSummary
 * gives the title in brackets.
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

/**
 * 特殊消息（自定义消息）
 */
@MessageTag(
        value = "ZZE:EmotionMsg",
        flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class EmotionMessage extends MessageContent implements IMessageInfo {

    private final static String TAG = EmotionMessage.class.getSimpleName();
    private int mEmotionId;
    private int mEmotionPackageId;
    private int mEmotionType;
    private String mEmotionTitle;
    private String mEmotionUrl;
    private String mExtra;

    /**
     * Each key is applied only when present, so an absent key leaves 0 or null. Malformed JSON is
     * logged and leaves every field at its default.
     */
    public EmotionMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("emotion_id"))
                setEmotionId(jsonObject.optInt("emotion_id"));
            if (jsonObject.has("emotion_package_id"))
                setEmotionPackageId(jsonObject.optInt("emotion_package_id"));
            // optInt returns its fallback 0 for a missing or non-numeric value, so type 0 cannot
            // be told apart from no type.
            if (jsonObject.has("emotion_type"))
                setEmotionType(jsonObject.optInt("emotion_type", 0));

            if (jsonObject.has("emotion_title"))
                setEmotionTitle(jsonObject.optString("emotion_title"));
            if (jsonObject.has("emotion_url"))
                setEmotionUrl(jsonObject.optString("emotion_url"));

            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // JSONObject.put with a null value drops the key. A message with no title, URL or extra
        // therefore encodes without those keys and decodes back to null for them.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("emotion_id", mEmotionId);
            jsonObj.put("emotion_package_id", mEmotionPackageId);
            jsonObj.put("emotion_type", mEmotionType);
            jsonObj.put("emotion_title", mEmotionTitle);
            jsonObj.put("emotion_url", mEmotionUrl);
            jsonObj.put("extra", mExtra);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the exception path and the
            // null return after it are not expected in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an outgoing message. extra is left null, so encode omits the "extra" key.
     */
    public static EmotionMessage obtain(int emotionId, int emotionPackageId, int emotionType, String emotionTitle, String emotionUrl) {
        EmotionMessage emotionMessage = new EmotionMessage();
        emotionMessage.setEmotionId(emotionId);
        emotionMessage.setEmotionPackageId(emotionPackageId);
        emotionMessage.setEmotionType(emotionType);
        emotionMessage.setEmotionTitle(emotionTitle);
        emotionMessage.setEmotionUrl(emotionUrl);
        return emotionMessage;
    }

    /**
     * Private, so outside code builds instances through obtain, the byte[] constructor or the
     * Parcel constructor.
     */
    private EmotionMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor: emotion id,
     * package id, type, title, URL, extra. Reordering one side only would put values into the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getEmotionId());
        ParcelUtils.writeToParcel(dest, getEmotionPackageId());
        ParcelUtils.writeToParcel(dest, getEmotionType());
        ParcelUtils.writeToParcel(dest, getEmotionTitle());
        ParcelUtils.writeToParcel(dest, getEmotionUrl());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public EmotionMessage(Parcel in) {
        setEmotionId(ParcelUtils.readIntFromParcel(in));
        setEmotionPackageId(ParcelUtils.readIntFromParcel(in));
        setEmotionType(ParcelUtils.readIntFromParcel(in));
        setEmotionTitle(ParcelUtils.readFromParcel(in));
        setEmotionUrl(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android's Parcelable contract requires this static CREATOR to rebuild messages from a
     * Parcel.
     */
    public static final Parcelable.Creator<EmotionMessage> CREATOR = new Parcelable.Creator<EmotionMessage>() {

        @Override
        public EmotionMessage createFromParcel(Parcel source) {
            return new EmotionMessage(source);
        }

        @Override
        public EmotionMessage[] newArray(int size) {
            return new EmotionMessage[size];
        }
    };

    public int getEmotionType() {
        return mEmotionType;
    }

    public void setEmotionType(int emotionType) {
        this.mEmotionType = emotionType;
    }

    public String getEmotionTitle() {
        return mEmotionTitle;
    }

    public void setEmotionTitle(String emotionTitle) {
        this.mEmotionTitle = emotionTitle;
    }

    public int getEmotionPackageId() {
        return mEmotionPackageId;
    }

    public void setEmotionPackageId(int emotionPackageId) {
        this.mEmotionPackageId = emotionPackageId;
    }

    public int getEmotionId() {
        return mEmotionId;
    }

    public void setEmotionId(int emotionId) {
        this.mEmotionId = emotionId;
    }

    public String getEmotionUrl() {
        return mEmotionUrl;
    }

    public void setEmotionUrl(String emotionUrl) {
        this.mEmotionUrl = emotionUrl;
    }

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        this.mExtra = extra;
    }

    /**
     * Example: title "Smile" gives "[Smile]"; a null title gives "[null]", since String.format
     * prints null as text.
     */
    @Override
    public String getContentSummary() {
        return String.format("[%s]", mEmotionTitle);
    }
}
