package com.fenvotra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

/**
 * The A-Z bar beside the city list: touching a letter shows the list from the first city under
 * that letter (the positions come from the list's adapter).
 */
public class QuickAlphabeticBar extends View {

	private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView listView;
	private Map<String, Integer> alphaIndexer = new HashMap<String, Integer>();
	private int barHeight;

	public QuickAlphabeticBar(Context context) {
		super(context);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** Called with the page's root view once the bar is laid out. */
	public void init(View root) {
		invalidate();
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/** The bar's height in pixels, over which the letters are spread. */
	public void setHight(int height) {
		this.barHeight = height;
		invalidate();
	}

	/** Letter size from the screen height (px): a 1280 px screen gives 24 px letters. */
	public void setTextSize(float screenHeight) {
		paint.setTextSize(Math.max(12f, screenHeight / 54f));
		invalidate();
	}

	/** First list position of each letter. */
	public void setAlphaIndexer(Map<String, Integer> alphaIndexer) {
		this.alphaIndexer = alphaIndexer;
	}

	private int height() {
		return barHeight > 0 ? barHeight : getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float row = height() / (float) LETTERS.length();
		for (int i = 0; i < LETTERS.length(); i++) {
			canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f, row * (i + 1), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int h = height();
		if (h <= 0) {
			return false;
		}
		int i = (int) (event.getY() / h * LETTERS.length());
		i = Math.max(0, Math.min(LETTERS.length() - 1, i));
		Integer position = alphaIndexer.get(String.valueOf(LETTERS.charAt(i)));
		if (position != null && listView != null) {
			listView.setSelection(position + listView.getHeaderViewsCount());
		}
		return true;
	}
}
