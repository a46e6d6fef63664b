/*
 * Rich-text message content with title, content, image URL, link URL, source name, source icon
 * URL, an extra string and optional sender user info. It round-trips through UTF-8 JSON via encode
 * and the byte[] constructor. It also round-trips through a Parcel via writeToParcel and the
 * Parcel constructor, and each pair depends on matching field order. Title and content are
 * emoji-converted only on encode; the search words and the summary use the stored text.
 */
package com.aldemex.activity.module.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldemex.activity.R;
import com.aldemex.libvanke.im.IMessageInfo;
import com.aldemex.libvanke.util.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imkit.RongContext;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 富文本消息
 */
@MessageTag(value = "ZZE:RichTextMessage", flag = 3)
public class RichTextMessage extends MessageContent implements Parcelable, IMessageInfo {

    /**
     * url and extra start as empty strings, and the other fields stay null until a constructor or
     * setter fills them. The four-argument constructor leaves source_name and source_icon_url
     * null.
     */
    private String title;
    private String content;
    private String img_url;
    private String url = "";
    private String source_name;
    private String source_icon_url;
    private String extra = "";

    /**
     * Leaves every field at its default, so values must be set before encode.
     */
    public RichTextMessage() {
    }

    /**
     * Reads seven strings and then the user info, exactly in the order writeToParcel writes them.
     */
    protected RichTextMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        img_url = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        source_name = ParcelUtils.readFromParcel(in);
        source_icon_url = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * A null url passed here replaces the "" default, and encode then leaves the url key out.
     */
    public RichTextMessage(String title, String content, String img_url, String url) {
        this.title = title;
        this.content = content;
        this.img_url = img_url;
        this.url = url;
    }

    public RichTextMessage(String title, String content, String img_url, String url, String source_name, String source_icon_url) {
        this.title = title;
        this.content = content;
        this.img_url = img_url;
        this.url = url;
        this.source_name = source_name;
        this.source_icon_url = source_icon_url;
    }

    public RichTextMessage(byte[] data) {
        // Decodes with the platform default charset, while encode writes UTF-8.
        String jsonStr = new String(data);

        try {
            // If the text is not a JSON object, nothing is assigned: url and extra stay "" and the
            // rest stay null.
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString turns every missing key into "". A field that was null before encoding
            // therefore decodes as "".
            this.title = jsonObject.optString("title");
            this.content = jsonObject.optString("content");
            this.img_url = jsonObject.optString("img_url");
            this.url = jsonObject.optString("url");
            this.source_name = jsonObject.optString("source_name");
            this.source_icon_url = jsonObject.optString("source_icon_url");
            this.extra = jsonObject.optString("extra");
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Logger.error("JSONException", e.getMessage());
        }
    }

    public static RichTextMessage obtain(String title, String content, String img_url, String url) {
        return new RichTextMessage(title, content, img_url, url);
    }

    public static RichTextMessage obtain(String title, String content, String img_url, String url, String source_name, String source_icon_url) {
        return new RichTextMessage(title, content, img_url, url, source_name, source_icon_url);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Title and content pass through emoji conversion; a null title or content is left
            // out, as with objects built with the no-arg constructor.
            jsonObject.put("title", getExpression(getTitle()));
            jsonObject.put("content", getExpression(getContent()));
            // Unlike title and content, these values go out as stored with no emoji conversion;
            // null ones are dropped the same way.
            jsonObject.put("img_url", getImg_url());
            jsonObject.put("url", getUrl());
            jsonObject.put("source_name", getSource_name());
            jsonObject.put("source_icon_url", getSource_icon_url());
            jsonObject.put("extra", getExtra());
            // User info is written only when the base class produces a JSON form of it.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Logger.error("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 is unavailable; a JSONException above still lets the partly
        // filled object be encoded.
        return new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings and then the user info, in an order the Parcel constructor relies on; a
        // new field needs the same position in both.
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, img_url);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, source_name);
        ParcelUtils.writeToParcel(dest, source_icon_url);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 表情转换
     */
    private String getExpression(String msg) {
        // Each "[/uHEX]" token becomes the character at that hex code point, and other text is
        // kept. For example, "a[/u62]c" captures "62", and 0x62 = 98 gives "abc". A null string is
        // returned unchanged.
        if (msg == null) {
            return null;
        }
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(msg);

        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(toExpressionChar(matcher.group(1))));
        }
        matcher.appendTail(sb);

        Logger.debug("getExpression--", sb.toString());
        return sb.toString();
    }

    private String toExpressionChar(String code) {
        // A code past int range makes parseInt throw NumberFormatException, and one above 0x10FFFF
        // makes toChars throw IllegalArgumentException. encode catches only JSONException, so
        // these reach its caller.
        int unicode = Integer.parseInt(code, 16);
        return String.valueOf(Character.toChars(unicode));
    }

    public static final Creator<RichTextMessage> CREATOR = new Creator<RichTextMessage>() {
        @Override
        public RichTextMessage createFromParcel(Parcel in) {
            return new RichTextMessage(in);
        }

        @Override
        public RichTextMessage[] newArray(int size) {
            return new RichTextMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getSource_icon_url() {
        return source_icon_url;
    }

    public void setSource_icon_url(String source_icon_url) {
        this.source_icon_url = source_icon_url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public List<String> getSearchableWord() {
        // Holds the stored title and content, with tokens unconverted, skipping only null values;
        // "" from a decoded missing key is still added.
        ArrayList<String> list = new ArrayList<String>();
        if (title != null) {
            list.add(title);
        }

        if (content != null) {
            list.add(content);
        }
        return list;
    }

    @Override
    public String getContentSummary() {
        // The rich-text resource label followed by the title, or the label alone when the title is
        // null.
        String s = RongContext.getInstance().getResources().getString(R.string.rc_message_content_rich_text);
        if (title != null) {
            s += title;
        }
        return s;
    }
}
