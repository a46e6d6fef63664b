/*
 * Carries a trade notice as IM message content with four text fields, moved in two forms. For
 * sending and receiving, encode() writes the fields as JSON bytes and the byte-array constructor
 * reads them back. Within the app, writeToParcel, the Parcel constructor and CREATOR move the
 * fields through a Parcel in one fixed order. The title also serves as the summary shown for the
 * message.
 */
package com.aldemex.activity.module.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldemex.libvanke.im.IMessageInfo;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A trade notice (an order's state): picture, title, text, and the page a tap opens.
 */
@MessageTag(value = "VK:TradeNoticeMsg", flag = 3)
public class TradeNoticeMsg extends MessageContent implements IMessageInfo {
    private static final String TAG = "TradeNoticeMsg";

    private String title;
    private String content;
    private String img_url;
    private String url;

    /**
     * A payload that is not valid JSON is logged and leaves every field null instead of throwing.
     * A missing key also gives null, because optString falls back to null.
     */
    public TradeNoticeMsg(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            title = json.optString("title", null);
            content = json.optString("content", null);
            img_url = json.optString("img_url", null);
            url = json.optString("url", null);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Must read in the same order that writeToParcel writes: title, content, img_url, url.
     */
    public TradeNoticeMsg(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        img_url = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<TradeNoticeMsg> CREATOR = new Parcelable.Creator<TradeNoticeMsg>() {
        @Override
        public TradeNoticeMsg createFromParcel(Parcel source) {
            return new TradeNoticeMsg(source);
        }

        @Override
        public TradeNoticeMsg[] newArray(int size) {
            return new TradeNoticeMsg[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Putting a null value removes the key, so null fields are left out of the JSON and
            // decode back as null.
            json.put("title", title);
            json.put("content", content);
            json.put("img_url", img_url);
            json.put("url", url);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        // Encoded as UTF-8, the same charset the byte-array constructor decodes with.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, img_url);
        ParcelUtils.writeToParcel(dest, url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getContentSummary() {
        return title;
    }
}
