/*
 * Carries one emotion sticker as chat message content: id, package id, type, title, image URL and
 * an extra string. The six fields move through two formats. encode and the byte[] constructor use
 * JSON bytes for the IM wire, and writeToParcel, the Parcel constructor and CREATOR use a Parcel.
 * Each pair must keep the same keys or the same field order. obtain builds an outgoing message
 * without an extra.
 */
package com.aldemex.activity.module.im.rc.message;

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
 * The tag value names this content type on the wire. ISCOUNTED makes such messages count as
 * unread, and ISPERSISTED stores them in the local message database.
 */
@MessageTag(value = "ZZE:EmotionMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class EmotionMessage extends MessageContent implements IMessageInfo {
    private final static String TAG = EmotionMessage.class.getSimpleName();

    private int mEmotionId;

    private int mEmotionPackageId;

    private int mEmotionType;

    private String mEmotionTitle;

    private String mEmotionUrl;

    private String mExtra;

    /**
     * With org.json, putting a null value removes the key, so a null title, URL or extra is left
     * out of the JSON, while the three ints are always written. The method returns null only when
     * UTF-8 encoding fails.
     */
    @Override
    public byte[] encode() {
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
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The extra is not set here and stays null, so encode leaves out the "extra" key for messages
     * built this way.
     */
    public static EmotionMessage obtain(int emotionId, int emotionPackageId, int emotionType, String emotionTitle, String emotionUrl) {
        EmotionMessage model = new EmotionMessage();
        model.setEmotionId(emotionId);
        model.setEmotionPackageId(emotionPackageId);
        model.setEmotionType(emotionType);
        model.setEmotionTitle(emotionTitle);
        model.setEmotionUrl(emotionUrl);
        return model;
    }

    /**
     * 构造函数
     *
     * @param in 传入 byte[] 数组。
     */
    public EmotionMessage(byte[] in) {

        String jsonStr = null;

        try {
            jsonStr = new String(in, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Each has() check leaves a missing key at its default, 0 for ints and null for strings.
        // optInt also yields 0 for a value that is not a number, so "emotion_id":"abc" gives id 0.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("emotion_id"))
                setEmotionId(jsonObj.optInt("emotion_id"));

            if (jsonObj.has("emotion_package_id"))
                setEmotionPackageId(jsonObj.optInt("emotion_package_id"));

            if (jsonObj.has("emotion_type"))
                setEmotionType(jsonObj.optInt("emotion_type", 0));

            if (jsonObj.has("emotion_title"))
                setEmotionTitle(jsonObj.optString("emotion_title"));

            if (jsonObj.has("emotion_url"))
                setEmotionUrl(jsonObj.optString("emotion_url"));

            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * The order is three ints, then three strings, and the Parcel constructor reads them back in
     * exactly this order. Changing one side alone would put values into the wrong fields.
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
     * Used only by obtain, which fills the fields through the setters.
     */
    private EmotionMessage() {
    }


    public int getEmotionType() {
        return mEmotionType;
    }

    public void setEmotionType(int emotionType) {
        mEmotionType = emotionType;
    }

    public String getEmotionTitle() {
        return mEmotionTitle;
    }

    public void setEmotionTitle(String emotionTitle) {
        mEmotionTitle = emotionTitle;
    }


    public int getEmotionPackageId() {
        return mEmotionPackageId;
    }

    public void setEmotionPackageId(int emotionPackageId) {
        mEmotionPackageId = emotionPackageId;
    }

    public int getEmotionId() {
        return mEmotionId;
    }

    public void setEmotionId(int emotionId) {
        mEmotionId = emotionId;
    }

    public String getEmotionUrl() {
        return mEmotionUrl;
    }

    public void setEmotionUrl(String emotionUrl) {
        mEmotionUrl = emotionUrl;
    }

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }

    /**
     * For a title "Smile" the summary is "[Smile]". A null title gives "[null]".
     */
    @Override
    public String getContentSummary() {
        return String.format("[%s]", mEmotionTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     */
    public static final Creator<EmotionMessage> CREATOR = new Creator<EmotionMessage>() {

        @Override
        public EmotionMessage createFromParcel(Parcel source) {
            return new EmotionMessage(source);
        }

        @Override
        public EmotionMessage[] newArray(int size) {
            return new EmotionMessage[size];
        }
    };
}
