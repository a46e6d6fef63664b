/*
 * Link span for clickable text, drawn in the V4_Z1 color with no underline; subclasses supply
 * onClick.
 */
package com.aldemex.activity.common.widget.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.App;
import com.aldemex.activity.R;

public abstract class CommonClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        // This color replaces the link color set on the line above.
        ds.setColor(ContextCompat.getColor(App.getInstance(), R.color.V4_Z1));
        ds.setUnderlineText(false);
    }
}
