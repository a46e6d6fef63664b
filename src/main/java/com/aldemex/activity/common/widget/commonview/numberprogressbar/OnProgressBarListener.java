/*
 * Declares an empty interface with no methods, so implementers have nothing to supply.
 */
package com.aldemex.activity.common.widget.commonview.numberprogressbar;

public interface OnProgressBarListener {
}
