/*
 * A text view that, when the layout ends the text with an ellipsis, rewrites it as a prefix, then
 * "...", then the text's last characters. A runnable posted from the constructor runs the rewrite
 * once the layout exists. The text before shortening is kept in fullText and returned by getText,
 * while setText clears it for each new value.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aldemex.activity.R;

/**
 * 末尾省略时保留结尾若干字符、在其前插入省略号的TextView
 */
public class EllipsizeTextView extends TextView {
    /**
     * Taken from the first styleable attribute, -1 by default; the rewrite happens only when it is
     * above -1.
     */
    public int ellipsizeLine;
    /**
     * Holds the untruncated text while the shortened one is on screen; null means getText falls
     * back to the view's own text.
     */
    public String fullText;

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        post(new Runnable() {
            @Override
            public void run() {
                // Posted because getLayout() is not available until the view has been laid out;
                // the count of trailing characters to keep is maxLines - 1.
                applyEllipsis(getMaxLines() - 1);
            }
        });
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView);
        ellipsizeLine = array.getInt(0, -1);
        array.recycle();
    }

    public void applyEllipsis(int atLine) {
        // The last line shown: maxLines is a huge value when no limit is set.
        int lastLine = Math.min(getMaxLines(), getLayout().getLineCount()) - 1;
        int lineStart = getLayout().getLineStart(lastLine);
        int lineEnd = getLayout().getLineEnd(lastLine);
        int lineVisibleEnd = getLayout().getLineVisibleEnd(lastLine);
        fullText = getText().toString();
        int length = fullText.length();
        if (getEllipsize() == TextUtils.TruncateAt.END) {
            // Caps the number of trailing characters at the end offset of the last shown line.
            if (atLine > lineEnd) {
                atLine = lineEnd;
            }
            // Rewrites only when the layout's text differs from the full text, which happens after
            // the layout has ellipsized it, and only when the attribute is set.
            if (!TextUtils.equals(getLayout().getText(), fullText) && ellipsizeLine > -1) {
                int ellipsisCount = getLayout().getEllipsisCount(lastLine);
                // Keeps the last atLine characters; for length 50 and atLine 2, it keeps indices
                // 48 to 49.
                String textShow = fullText.subSequence(length - atLine - 1 + 1, length).toString();

                // setText below clears fullText, so it is saved first and put back afterwards.
                String full = fullText;
                // The prefix gives up the ellipsized count, the kept tail and 2 more characters:
                // with length 50, 10 ellipsized and a 2-character tail, it keeps 36 characters,
                // giving a 41-character result.
                setText(fullText.subSequence(0, fullText.length() - ellipsisCount - textShow.length() - 2) + "..." + textShow);
                fullText = full;
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // New text drops the full text kept by applyEllipsis, which keeps it over its own shortening.
        fullText = null;
        super.setText(text, type);
    }

    @Override
    public CharSequence getText() {
        // Callers get the untruncated text while the shortened copy is shown.
        return fullText == null ? super.getText() : fullText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
