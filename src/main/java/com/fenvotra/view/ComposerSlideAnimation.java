/*
 * TranslateAnimation whose constructor passes its four deltas through unchanged, plus a constant
 * yOffset field.
 */
package com.fenvotra.view;

import android.view.animation.TranslateAnimation;

public class ComposerSlideAnimation extends TranslateAnimation {

	public final int yOffset = 1;

	public ComposerSlideAnimation(float fromXDelta, float toXDelta, float fromYDelta,
			float toYDelta) {
		super(fromXDelta, toXDelta, fromYDelta, toYDelta);


	}

}
