package com.fenvotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.rockerhieu.emojicon.EmojiconEditText;

/**
 * An emoji text field that tells its owner when the user leaves typing with the back key (the
 * keyboard closes), so the owner can fold its emoji panel away.
 */
public class SuperEmojiconEditText extends EmojiconEditText {

	public interface onInputListener {
		void onInputExitListener(boolean flag);
	}

	private onInputListener inputListener;

	public SuperEmojiconEditText(Context context) {
		super(context);
	}

	public SuperEmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SuperEmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnInputlistener(onInputListener listener) {
		this.inputListener = listener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && inputListener != null) {
			inputListener.onInputExitListener(true);
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
