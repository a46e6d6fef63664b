/*
 * Carries a shared mini-program card as a custom IM message: text, image and link fields, a
 * webpageUrl, miniProgramOriginalId and path, and optional sender user info. The same state
 * travels two ways. encode and the byte[] constructor turn it into and out of JSON for the wire.
 * writeToParcel and the Parcel constructor move it between Android components, and both sides must
 * agree on field order. Before encoding, title and content pass through getExpression, which turns
 * [/uHEX] tokens into real characters, while getSearchableWord and getContentSummary expose title
 * and content for search and previews.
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

/***
 * @Comments 自定义消息类型
 */
@MessageTag(value = "ZZE:ShareWXMiniProgramMessage", flag = 3)
public class ShareWXMiniProgramMessage extends MessageContent implements Parcelable, IMessageInfo {

	private String title;
	private String content;
	private String img_url;
	/**
	 * url and extra start as empty strings only for objects built by the no-arg constructor; the
	 * Parcel constructor overwrites them with whatever was written, null included.
	 */
	private String url = "";
	private String source_name;
	private String source_icon_url;
	private String extra = "";
	private String webpageUrl;
	private String miniProgramOriginalId;
	private String path;

	/**
	 * Leaves every field null except url and extra, which stay empty; callers fill the rest
	 * through the setters.
	 */
	public ShareWXMiniProgramMessage() {

	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, ending with the user info;
	 * adding, removing or reordering a field on one side only shifts every later value into the
	 * wrong field.
	 */
	protected ShareWXMiniProgramMessage(Parcel in) {
		title = ParcelUtils.readFromParcel(in);
		content = ParcelUtils.readFromParcel(in);
		img_url = ParcelUtils.readFromParcel(in);
		url = ParcelUtils.readFromParcel(in);
		source_name = ParcelUtils.readFromParcel(in);
		source_icon_url = ParcelUtils.readFromParcel(in);
		extra = ParcelUtils.readFromParcel(in);
		webpageUrl = ParcelUtils.readFromParcel(in);
		miniProgramOriginalId = ParcelUtils.readFromParcel(in);
		path = ParcelUtils.readFromParcel(in);
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
	}

	public static final Creator<ShareWXMiniProgramMessage> CREATOR = new Creator<ShareWXMiniProgramMessage>() {
		@Override
		public ShareWXMiniProgramMessage createFromParcel(Parcel in) {
			return new ShareWXMiniProgramMessage(in);
		}

		@Override
		public ShareWXMiniProgramMessage[] newArray(int size) {
			return new ShareWXMiniProgramMessage[size];
		}
	};

	/**
	 * Sets all ten string fields but no user info.
	 */
	public ShareWXMiniProgramMessage(String title, String content, String img_url, String url, String source_name, String source_icon_url, String extra, String webpageUrl, String miniProgramOriginalId, String path) {
		this.title = title;
		this.content = content;
		this.img_url = img_url;
		this.url = url;
		this.source_name = source_name;
		this.source_icon_url = source_icon_url;
		this.extra = extra;
		this.webpageUrl = webpageUrl;
		this.miniProgramOriginalId = miniProgramOriginalId;
		this.path = path;
	}


	/**
	 * optString turns a missing key into an empty string, so a decoded message holds "" rather
	 * than null for absent fields. If the bytes are not a JSON object, the exception is logged and
	 * every field keeps its initial value. If "user" exists but is not an object, getJSONObject
	 * throws after the other fields are already set, so they keep their decoded values and user
	 * info stays unset.
	 */
	public ShareWXMiniProgramMessage(byte[] data) {
		String jsonStr = new String(data);
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			title = jsonObject.optString("title");
			content = jsonObject.optString("content");
			img_url = jsonObject.optString("img_url");
			url = jsonObject.optString("url");
			source_name = jsonObject.optString("source_name");
			source_icon_url = jsonObject.optString("source_icon_url");
			extra = jsonObject.optString("extra");
			webpageUrl = jsonObject.optString("webpageUrl");
			miniProgramOriginalId = jsonObject.optString("miniProgramOriginalId");
			path = jsonObject.optString("path");
			if (jsonObject.has("user")) {
				setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
			}
		} catch (JSONException e) {
			Logger.log("JSONException", e.getMessage());
		}
	}

	/**
	 * obtain takes webpageUrl before url and source fields before extra, an order unlike the
	 * constructor's; it passes each value on by name, so callers must follow obtain's own order.
	 */
	public static ShareWXMiniProgramMessage obtain(String title, String content, String img_url, String source_name, String source_icon_url,
			String extra, String webpageUrl, String url, String miniProgramOriginalId, String path) {
		return new ShareWXMiniProgramMessage(title, content, img_url, url, source_name, source_icon_url, extra, webpageUrl, miniProgramOriginalId, path);
	}

	/**
	 * Serializes the message to UTF-8 JSON. Only title and content pass through getExpression; a
	 * null title or content is left out of the JSON like any other null field.
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObject = new JSONObject();
		try {
			// For example, a title of "Hi[/u1F600]" is sent as "Hi" followed by the single
			// character U+1F600.
			jsonObject.put("title", getExpression(getTitle()));
			jsonObject.put("content", getExpression(getContent()));
			jsonObject.put("img_url", getImg_url());
			jsonObject.put("url", getUrl());
			jsonObject.put("source_name", getSource_name());
			jsonObject.put("source_icon_url", getSource_icon_url());
			jsonObject.put("extra", getExtra());
			jsonObject.put("webpageUrl", getWebpageUrl());
			jsonObject.put("miniProgramOriginalId", getMiniProgramOriginalId());
			jsonObject.put("path", getPath());
			// The "user" key is written only when getJSONUserInfo yields an object, and the byte[]
			// constructor reads it only when the key exists.
			if (getJSONUserInfo() != null) {
				jsonObject.putOpt("user", getJSONUserInfo());
			}
		} catch (JSONException e) {
			Logger.log("JSONException", e.getMessage());
		}
		try {
			return jsonObject.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return new byte[0];
		}
	}

	/**
	 * Write order defines the Parcel constructor's read order; user info goes last on both sides.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeToParcel(dest, title);
		ParcelUtils.writeToParcel(dest, content);
		ParcelUtils.writeToParcel(dest, img_url);
		ParcelUtils.writeToParcel(dest, url);
		ParcelUtils.writeToParcel(dest, source_name);
		ParcelUtils.writeToParcel(dest, source_icon_url);
		ParcelUtils.writeToParcel(dest, extra);
		ParcelUtils.writeToParcel(dest, webpageUrl);
		ParcelUtils.writeToParcel(dest, miniProgramOriginalId);
		ParcelUtils.writeToParcel(dest, path);
		ParcelUtils.writeToParcel(dest, getUserInfo());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Replaces each [/uHEX] token with the character at that code point and leaves other text
	 * unchanged; null passes through so encode drops the key. Example: "a[/u41]b" matches once
	 * with group "41", 0x41 is 65, giving "aAb". A value above 10FFFF makes Character.toChars
	 * throw IllegalArgumentException, and one above 7FFFFFFF makes parseInt throw
	 * NumberFormatException; encode catches only JSONException, so either one leaves encode.
	 */
	private String getExpression(String str) {
		if (str == null) {
			return null;
		}
		String reg = "\\[/u([0-9A-Fa-f]+)\\]";
		Pattern faceP = Pattern.compile(reg);
		Matcher m = faceP.matcher(str);
		StringBuffer sb = new StringBuffer();

		while (m.find()) {
			// The replacement is quoted, so a produced '$' or '\' is kept as a plain character.
			m.appendReplacement(sb, Matcher.quoteReplacement(toExpressionChar(m.group(1))));
		}
		// Copies the text after the last match, or the whole string when nothing matched.
		m.appendTail(sb);

		Logger.log("getExpression--", sb.toString());
		return sb.toString();
	}


	/**
	 * Yields one char, or a surrogate pair above FFFF; "1F600" gives a string of length 2.
	 */
	private String toExpressionChar(String unicode) {
		int codePoint = Integer.parseInt(unicode, 16);
		char[] charArray = Character.toChars(codePoint);
		return String.valueOf(charArray);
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

	public String getWebpageUrl() {
		return webpageUrl;
	}

	public void setWebpageUrl(String webpageUrl) {
		this.webpageUrl = webpageUrl;
	}

	public String getMiniProgramOriginalId() {
		return miniProgramOriginalId;
	}

	public void setMiniProgramOriginalId(String miniProgramOriginalId) {
		this.miniProgramOriginalId = miniProgramOriginalId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Nulls are skipped, but a message decoded from bytes holds "" for a missing title or content,
	 * and those empty strings are added.
	 */
	@Override
	public List<String> getSearchableWord() {
		List<String> result = new ArrayList<>();
		if (title != null)
			result.add(title);
		if (content != null)
			result.add(content);
		return result;
	}

	@Override
	public String getContentSummary() {
		// A null title leaves only the localized label; an empty title appends nothing.
		String summary = RongContext.getInstance().getResources().getString(R.string.rc_message_content_rich_text);
		if (title != null)
			summary += title;
		return summary;
	}


}
