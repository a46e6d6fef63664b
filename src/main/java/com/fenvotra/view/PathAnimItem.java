package com.fenvotra.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * One button of the fan-out (path) menu, handed to PathAnimMenuLinster when chosen.
 */
public class PathAnimItem extends ImageView {

	public PathAnimItem(Context context) {
		super(context);
	}
}
