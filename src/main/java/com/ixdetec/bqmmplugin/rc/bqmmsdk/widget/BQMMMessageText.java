/*
 * TextView that shows a chat message mixing plain text and emoji codes as image spans. setMessage
 * wraps the text and its JSON array in an EmojiMessage, draws loading placeholders at once and,
 * unless the view is scrolling, asks EmojiRequests for the emoji data. setEmojiList then turns the
 * result into animated spans or failure images. Animated spans are stopped and started as the view
 * is detached, attached, hidden, shown or given new text. Messages to the handler and rendered
 * drawables are tagged with the current message's hashCode, which onEmojiLoaded also uses to
 * re-render once per message through the static loadedHashes table shared by all instances.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.log.ErrorLog;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiJsonUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiRequests;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.SpannableUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.emoji.AnimatedEmojiDrawable;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.emoji.AnimatedEmojiSpan;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.emoji.EmojiSizer;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.emoji.SpanCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 用于在TextView中展示表情消息和文字消息
 */

public class BQMMMessageText extends TextView implements EmojiLoadListener {

	/**
	 * -1 means unset; small emoji then take the current text size as their side length.
	 */
	private int emojiSize = -1;
	/**
	 * Side length in pixels for big emoji, also given to emojiSizer, which serves as the big
	 * placeholder drawable.
	 */
	private int stickerSize = 120;
	EmojiMessage currentMessage;
	/**
	 * Static, so shared by every instance: keyed by message hashCode, it marks messages already
	 * re-rendered after onEmojiLoaded, and a rebuild removes the key so the next load notice
	 * renders again.
	 */
	private static SparseArray<Boolean> loadedHashes = new SparseArray<>();
	private Boolean attached = false;
	private boolean scrolling = false;
	List<EmojiSpanDrawable> pendingDrawables = new ArrayList<>();
	private Boolean disableEmojiDetail = false;
	
	/**
	 * Messages sent here come from createMessage and carry the current message hash in arg1.
	 */
	final Handler msgHandler = new MessageHandler(this);
	private EmojiSizer emojiSizer;
	private Drawable loadingDrawable;
	private EmojiClickHandler clickHandler;
	
	public Boolean getmDisableEmojiDetail() {
		return disableEmojiDetail;
	}

	public void setDisableEmojiDetail(Boolean disableEmojiDetail) {
		this.disableEmojiDetail = disableEmojiDetail;
	}
	
	/**
	 * 滑动时不加载表情图片
	 * @param scrolling 是否正在滑动显示
	 */
	public void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}

	public BQMMMessageText(Context context) {
		this(context, null);
	}

	public BQMMMessageText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BQMMMessageText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		attached = false;
		clickHandler = new EmojiClickHandler(context);
		loadingDrawable = ResourceHelper.getDrawable("bqmm_emoji_loading", (Drawable) null);
		emojiSizer = new EmojiSizer(stickerSize);
		// Goes straight to the superclass because the override below only stores an outside
		// listener inside clickHandler.
		super.setOnClickListener(clickHandler);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		Log.d("BQMMMessageText", "onAttachedToWindow: ");
		resumeAnimations();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
		Log.d("BQMMMessageText", "onDetachedFromWindow: ");
		pauseAnimations();
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// INVISIBLE and GONE stop the animated spans and VISIBLE starts them again.
		switch (visibility) {
		case View.INVISIBLE:
		case View.GONE:
			pauseAnimations();
			break;
		case View.VISIBLE:
			resumeAnimations();
			break;
		}
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		// Stops the spans of the old text before it is replaced.
		pauseAnimations();
		// Spannable input gets its emoji spans added in place; other text is first copied into a
		// SpannableString.
		if (text instanceof Spannable) {
			SpannableUtils.addEmojiSpans((Spannable) text, 0, text.length(), getPaint());
			super.setText(text, type);
		} else {
			Spannable spannable = new SpannableString(text);
			SpannableUtils.addEmojiSpans(spannable, 0, spannable.length(), getPaint());
			super.setText(spannable, type);
		}
		
		// attached is a boxed Boolean whose initializer has not run yet when TextView's own
		// constructor calls setText, so it can be null here.
		if (attached != null && attached) {
			resumeAnimations();
		}
	}
	
	/**
	 * Returns null for text that is not Spanned, which is why both callers check before looping.
	 */
	private AnimatedEmojiSpan[] getEmojiSpans(CharSequence txt) { 
        AnimatedEmojiSpan[] emojiSpans = null; 
        if (txt instanceof Spanned) { 
            Spanned spanned = (Spanned) txt; 
            emojiSpans = spanned.getSpans(0, spanned.length(), AnimatedEmojiSpan.class); 
        } 
        return emojiSpans; 
    }
	
	private void startSpans(AnimatedEmojiSpan[] emojiSpans) {
		for (AnimatedEmojiSpan span : emojiSpans) {
			span.start();
		}
	}
	
	private void stopSpans(AnimatedEmojiSpan[] emojiSpans) {
		for (AnimatedEmojiSpan span : emojiSpans) {
			span.stop();
		}
	}
	
	private void resumeAnimations() {
		AnimatedEmojiSpan[] emojiSpans = getEmojiSpans(getText()); 
		if (emojiSpans != null) {
			startSpans(emojiSpans);
		}
	}
	
	private void pauseAnimations() {
		AnimatedEmojiSpan[] emojiSpans = getEmojiSpans(getText()); 
		if (emojiSpans != null) {
			stopSpans(emojiSpans);
		}
	}
	
	/**
	 * 此方法已弃用。使用 {@link #setStickerSize(int)} 代替。
	 */
	@Deprecated
	public void setBigEmojiShowSize(int size) {
		setStickerSize(size);
	}
	
	/**
	 * 设置显示的大表情尺寸。
	 * @param size 显示的大表情的边长
	 */
	public void setStickerSize(int size) {
		this.stickerSize = size;
		emojiSizer.setStickerSize(size);
	}

	/**
	 * @deprecated 已弃用。此方法现在等价于调用 {@link #setEmojiSize(int)}。
	 */
	@Deprecated
	public void setSmallEmojiShowSize(int size) {
		setEmojiSize(size);
	}

	/**
	 * 设置显示的小表情尺寸。
	 * @param size 显示的小表情的边长
	 */
	public void setEmojiSize(int size) {
		this.emojiSize = size;
		emojiSizer.setEmojiSize(size);
	}
	
	/**
	 * 显示单个表情
	 *
	 * @param emoji 显示的表情
	 */
	public void showEmoji(Emoji emoji) {
		// Builds the one-entry array [[imageUrl, "2"]]; each entry is text and type, and type "2"
		// draws at sticker size.
		JSONArray array = new JSONArray();
		array.put(emoji.getImageUrl());
		array.put("2");
		JSONArray messageList = new JSONArray();
		messageList.put(array);
		showEmojiArray(messageList);
	}
	
	/**
	 * 显示消息的表情队列
	 *
	 * @param messageList 消息的表情数据
	 */
	public void showEmojiArray(JSONArray messageList) {
		setMessage(EmojiJsonUtils.toMessageText(messageList), "facetype", messageList);
	}
	
	/**
	 * 设置显示消息及其类型
	 *
	 * @param text 消息文字
	 * @param type 消息类型
	 * @param messageList 消息的表情数据
	 */
	public void setMessage(String text, String type, JSONArray messageList) {
		EmojiMessage oldMessage = currentMessage;
		try {
			currentMessage = new EmojiMessage(this, text, type, messageList);
		} catch (JSONException e) {
			e.printStackTrace();
			currentMessage = null;
			clickHandler.setEmojiCode(null);
			setText(text);
			return;
		}
		// A message with the same hash as the previous one is not rendered again, so rebinding the
		// same content keeps its spans.
		if (oldMessage == null || currentMessage.hashCode() != oldMessage.hashCode()) {
			renderMessage();
		}
	}
	
	/**
	 * When scrolling only the placeholders are drawn, and no fetch is started here.
	 */
	private void renderMessage() {
		clickHandler.setEmojiCode(null);
		showLoadingDrawables();
		if (!scrolling) {
			fetchEmojiImages();
		}
	}
	
	private void fetchEmojiImages() {
		if (currentMessage.getEmojiCodes() != null) {
			Message msg = createMessage(112);
			// The content is captured at request time and passed with a message stamped with the
			// current hash.
			final String viewMessage = currentMessage.content;
			EmojiRequests.getInstance().fetchEmojis(currentMessage.getEmojiCodes(), new EmojiFetchCallback(this, msg, viewMessage));
		} else {
			setText(currentMessage.getMessageText());
		}
	}
	
	private void removeLoaded(int key) {
		loadedHashes.remove(key);
	}
	
	/**
	 * Each entry of the message array is [text, type]: "1" adds a span with the small drawable,
	 * "2" one with the big drawable, and any other type leaves plain text. For example
	 * [["hi","0"],["[a]","1"]] gives "hi[a]" with a small span over characters 2 to 5. A
	 * JSONException stops the loop, and the text built so far is still shown.
	 */
	private void buildSpannedText(Drawable defaultDrawable, Drawable bigDrawable) {
		pendingDrawables.clear();
		SpannableStringBuilder builder = new SpannableStringBuilder();
		JSONArray array = currentMessage.getMessageArray();
		if (emojiSize > 0) {
			// One drawable instance is sized here and shared by every span of its kind in this
			// message.
			defaultDrawable.setBounds(0, 0, emojiSize, emojiSize);
		} else {
			int defaultSize = (int) getTextSize();
			defaultDrawable.setBounds(0, 0, defaultSize, defaultSize);
		}
		bigDrawable.setBounds(0, 0, stickerSize, stickerSize);
		try {
			for (int i = 0; i < array.length(); i++) {
				JSONArray group = array.getJSONArray(i);
				builder.append(group.get(0).toString());
				String type = group.getString(1);
				if (TextUtils.equals(type, "1")) {
					builder.setSpan(createSpan(defaultDrawable),
							builder.length() - group.get(0).toString().length(), builder.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else if (TextUtils.equals(type, "2")) {
					builder.setSpan(createSpan(bigDrawable),
							builder.length() - group.get(0).toString().length(), builder.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (JSONException e) {
			ErrorLog.log("JSONException when getMsgEmojiCodes");
		}
		setText(builder);
	}
	
	private Object createSpan(Drawable drawable) {
		// Animated drawables get a span whose callback points at this view, so they can be started
		// and stopped; other drawables get a static span.
		return drawable instanceof AnimatedEmojiDrawable ?
				new AnimatedEmojiSpan(drawable, new SpanCallback(this)) :
				new EmojiSpanDrawable(drawable);
	}
	
	private void showLoadingDrawables() {
		// emojiSizer stands in as the big placeholder, sized by setStickerSize.
		buildSpannedText(loadingDrawable, emojiSizer);
		getMsgHandler().sendMessageDelayed(createMessage(113), 50);
	}
	
	private void showFailedDrawables() {
		Drawable defaulDrawable = ResourceHelper.getDrawable("bqmm_emoji_eo_fail_default", (Drawable) null);
		Drawable bigDrawable = ResourceHelper.getDrawable("bqmm_emoji_loadfail", (Drawable) null);
		buildSpannedText(defaulDrawable, bigDrawable);
		// Clearing the mark lets a later onEmojiLoaded for this message re-render it.
		removeLoaded(currentMessage.hashCode());
		getMsgHandler().sendMessage(createMessage(113));
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		clickHandler.setClickListener(l);
	}
	
	/**
	 * Rebuilds the text from a segment list of Emoji objects and other values; each Emoji becomes
	 * the text "[imageUrl]" covered by one span.
	 */
	private void buildText(List<Object> segment) {
		pendingDrawables.clear();
		SpannableStringBuilder builder = new SpannableStringBuilder();
		
		for (int i = 0; i < segment.size(); i++) {
			if (segment.get(i) instanceof Emoji) {
				Emoji emoji = (Emoji) segment.get(i);
				// The click handler gets an emoji code only when the whole message is a single
				// emoji and details are not disabled.
				if (segment.size() == 1 && !getmDisableEmojiDetail()) {
					clickHandler.setEmojiCode(emoji.getImageUrl());
				}
				String emojiCode = "[" + emoji.getImageUrl() + "]";
				builder.append(emojiCode);
				int drawableSize = emojiSize > 0? emojiSize : (int) getTextSize();
				
				if (!TextUtils.isEmpty(emoji.getName()) && !TextUtils.isEmpty(emoji.getDescription())) {
					clickHandler.hasDetail = true;
					// The drawable key is the string form of the message hash, which onEmojiLoaded
					// parses back to match this view.
					AnimatedEmojiDrawable drawable = new AnimatedEmojiDrawable(emoji, String.valueOf(currentMessage.hashCode()),
							drawableSize,
							stickerSize, this);
					builder.setSpan(new AnimatedEmojiSpan(drawable, new SpanCallback(this)),
							builder.length() - emojiCode.length(), builder.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					Drawable drawable = ResourceHelper.getDrawable("bqmm_emoji_eo_fail_default", (Drawable) null);
					if (drawable != null) {
						String gifType;
						try {
							// Segment index i is used as an index into the message array, so the
							// two lists are assumed to line up; a "textType" result leaves the
							// bounds unset.
							gifType = getEmojiType(i);
						} catch (JSONException e) {
							gifType = "smallEmoji";
							e.printStackTrace();
						}
						if (gifType.equals("smallEmoji")) {
							drawable.setBounds(0, 0, drawableSize, drawableSize);
						} else if (gifType.equals("bigEmoji")) {
							drawable.setBounds(0, 0, stickerSize, stickerSize);
						}
						builder.setSpan(new ImageSpan(drawable), builder.length() - emojiCode.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			} else {
				builder.append(segment.get(i).toString());
			}
		}
		removeLoaded(currentMessage.hashCode());
		setText(builder);
	}
	
	private String getEmojiType(int position) throws JSONException {
		JSONArray messageArray = currentMessage.getMessageArray();
		// An out-of-range position, or a type other than "1" or "2", yields "textType".
		if (messageArray != null && messageArray.length() > 0 && messageArray.length() > position) {
			JSONArray content = messageArray.getJSONArray(position);
			if (content.get(1).equals("1")) {
				return "smallEmoji";
			} else if (content.get(1).equals("2")) {
				return "bigEmoji";
			}
		}
		return "textType";
	}
	
	private Message createMessage(int action) {
		Message msg = new Message();
		msg.what = action;
		msg.arg1 = currentMessage.hashCode();
		return msg;
	}
	
	final Handler getMsgHandler() {
		return msgHandler;
	}
	
	void setEmojiList(List<Object> segment) {
		// A null or empty result shows failure images instead of spans.
		if (segment == null || segment.size() == 0) {
			showFailedDrawables();
		} else {
			buildText(segment);
		}
	}
	
	@Override
	public void onEmojiLoaded(String key) {
		try {
			int hash = Integer.parseInt(key);
			// Re-renders only for the message currently shown and only once per hash, so a key
			// that matches an older message is ignored. Because the table is static, a view
			// showing a message with the same hash also skips until a rebuild clears the key.
			if (currentMessage != null && hash == currentMessage.hashCode() && loadedHashes.get(hash) == null) {
				renderMessage();
				loadedHashes.put(hash, true);
			}
		} catch (NumberFormatException e) {
			// key is not a message hash; ignore
		}
	}
	
	public void markDrawablesReady() {
		clickHandler.drawablesReady = true;
	}
}
