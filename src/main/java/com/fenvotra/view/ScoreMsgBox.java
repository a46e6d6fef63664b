package com.fenvotra.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A short centred note of points earned, e.g. "积分  +5".
 */
public class ScoreMsgBox {

	private final Context context;

	public ScoreMsgBox(Context context) {
		this.context = context;
	}

	public void show(String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
