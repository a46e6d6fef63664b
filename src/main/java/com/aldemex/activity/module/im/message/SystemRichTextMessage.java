/*
 * Carries a rich-text system notice as a custom IM message: title, content, image and link URLs,
 * source name and icon, an extra string and optional sender user info. State leaves through encode
 * as UTF-8 JSON and through writeToParcel, and comes back through the byte[] and Parcel
 * constructors, which must use the same keys and the same order. encode first passes title and
 * content through getExpression, turning [/uHEX] tokens into characters. getSearchableWord and
 * getContentSummary build search terms and conversation previews from title and content.
 */
package com.aldemex.activity.module.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldemex.activity.R;
import com.aldemex.libvanke.im.IMessageInfo;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;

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
@MessageTag(value = "ZZE:SystemRichTextMessage", flag = 3)
public class SystemRichTextMessage extends MessageContent implements Parcelable, IMessageInfo {

	private String title;
	private String content;
	private String img_url;
	/**
	 * url and extra start as empty strings for objects built by constructors; the Parcel and
	 * byte[] constructors replace them with the transported values.
	 */
	private String url = "";
	private String source_name;
	private String source_icon_url;
	private String extra = "";

	public SystemRichTextMessage() {

	}

	/**
	 * Reads in writeToParcel's exact order with user info last; a change on one side only
	 * misaligns every later field.
	 */
	protected SystemRichTextMessage(Parcel in) {
		title = ParcelUtils.readFromParcel(in);
		content = ParcelUtils.readFromParcel(in);
		img_url = ParcelUtils.readFromParcel(in);
		url = ParcelUtils.readFromParcel(in);
		source_name = ParcelUtils.readFromParcel(in);
		source_icon_url = ParcelUtils.readFromParcel(in);
		extra = ParcelUtils.readFromParcel(in);
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
	}

	public static final Creator<SystemRichTextMessage> CREATOR = new Creator<SystemRichTextMessage>() {
		@Override
		public SystemRichTextMessage createFromParcel(Parcel in) {
			return new SystemRichTextMessage(in);
		}

		@Override
		public SystemRichTextMessage[] newArray(int size) {
			return new SystemRichTextMessage[size];
		}
	};

	/**
	 * Leaves source_name and source_icon_url null and extra as "", so encode omits both source
	 * keys.
	 */
	public SystemRichTextMessage(String title, String content, String img_url, String url) {
		this.title = title;
		this.content = content;
		this.img_url = img_url;
		this.url = url;
	}

	/**
	 * extra stays "" and user info unset.
	 */
	public SystemRichTextMessage(String title, String content, String img_url, String url, String source_name, String source_icon_url) {
		this.title = title;
		this.content = content;
		this.img_url = img_url;
		this.url = url;
		this.source_name = source_name;
		this.source_icon_url = source_icon_url;
	}

	/**
	 * optString maps a missing key to "", so absent fields decode as empty strings, not null. If
	 * the bytes do not parse as a JSON object, the error is logged and all fields keep their
	 * initial values; a "user" value that is not an object throws after the text fields are set
	 * and leaves user info unset.
	 */
	public SystemRichTextMessage(byte[] data) {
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
			if (jsonObject.has("user")) {
				setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
			}
		} catch (JSONException e) {
			Logger.log("JSONException", e.getMessage());
		}
	}

	/**
	 * Each obtain overload passes its arguments in the same order to the matching constructor.
	 */
	public static SystemRichTextMessage obtain(String title, String content, String img_url, String url) {
		return new SystemRichTextMessage(title, content, img_url, url);
	}

	public static SystemRichTextMessage obtain(String title, String content, String img_url, String url, String source_name, String source_icon_url) {
		return new SystemRichTextMessage(title, content, img_url, url, source_name, source_icon_url);
	}

	/**
	 * Builds UTF-8 JSON. Only title and content go through getExpression; a null title or content
	 * is left out of the JSON.
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObject = new JSONObject();
		try {
			// For example, a content of "[/u263A] hi" is sent as U+263A followed by " hi".
			jsonObject.put("title", getExpression(getTitle()));
			jsonObject.put("content", getExpression(getContent()));
			jsonObject.put("img_url", getImg_url());
			jsonObject.put("url", getUrl());
			jsonObject.put("source_name", getSource_name());
			jsonObject.put("source_icon_url", getSource_icon_url());
			jsonObject.put("extra", getExtra());
			// "user" is written only when getJSONUserInfo returns an object; the decoder checks
			// for the key before reading it.
			if (getJSONUserInfo() != null) {
				jsonObject.putOpt("user", getJSONUserInfo());
			}
		} catch (JSONException e) {
			Logger.log("JSONException", e.getMessage());
		}
		try {
			// UTF-8 support is required on every Java platform, so the empty-array fallback does
			// not occur in practice.
			return jsonObject.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return new byte[0];
		}
	}

	/**
	 * This order is the Parcel constructor's read order.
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
		ParcelUtils.writeToParcel(dest, getUserInfo());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Swaps each [/uHEX] token for the character with that code point; null returns null. Example:
	 * "x[/u263A]" matches group "263A", 0x263A is 9786, giving "x" plus that single character.
	 * Values above 10FFFF, or past 7FFFFFFF, throw an unchecked exception that encode does not
	 * catch.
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
			m.appendReplacement(sb, Matcher.quoteReplacement(toExpressionChar(m.group(1))));
		}
		// Appends text after the last match, or the whole input when there was none.
		m.appendTail(sb);

		Logger.log("getExpression--", sb.toString());
		return sb.toString();
	}


	/**
	 * Code points above FFFF become a two-char surrogate pair.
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

	/**
	 * Only null values are skipped; a decoded message's "" title or content is still added.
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

	/**
	 * Unlike the mini-program message, the title is appended only when StrUtil.isEmpty reports it
	 * non-blank.
	 */
	@Override
	public String getContentSummary() {
		String summary = RongContext.getInstance().getResources().getString(R.string.rc_message_content_system_rich_text);
		if (!StrUtil.isEmpty(title))
			summary += title;
		return summary;
	}


}
