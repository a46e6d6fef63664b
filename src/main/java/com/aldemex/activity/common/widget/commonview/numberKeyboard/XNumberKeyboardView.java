/*
 * Builds a number pad in code. The constructor turns each row of ROWS into a horizontal
 * LinearLayout of equal-width TextView keys and stacks these rows vertically. Each key with a
 * label forwards its click to the single OnNumberKeyboardListener, which is read at click time, so
 * it can be set at any point after construction. keyboardType is only stored and returned; nothing
 * in this class reads it.
 */
package com.aldemex.activity.common.widget.commonview.numberKeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay-password number pad: rows 1-9, then an empty key, 0 and delete. A digit key reports
 * its digit as key and text; delete reports KEY_DELETE.
 */
public class XNumberKeyboardView extends LinearLayout {

    /**
     * Negative, so it can never be confused with a digit key's value of 0 to 9.
     */
    public static final int KEY_DELETE = -12;

    private static final String[][] ROWS = {
            {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "删除"}};

    private int keyboardType;
    private OnNumberKeyboardListener listener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Key height is 52 dp converted to pixels and truncated; at density 3 that is 156 px.
        int height = (int) (52 * getResources().getDisplayMetrics().density);
        for (String[] row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (String label : row) {
                TextView key = new TextView(context);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(22);
                // The blank key gets no listener, so tapping it does nothing.
                if (!label.isEmpty()) {
                    // Only the last label in ROWS starts with a non-digit, so it alone becomes the
                    // delete key.
                    final boolean delete = !Character.isDigit(label.charAt(0));
                    key.setOnClickListener(v -> {
                        if (listener != null) {
                            // A digit's value is its char minus '0', so "7" gives 7 with text "7".
                            // Delete sends an empty text.
                            listener.onNumberKey(delete ? KEY_DELETE : label.charAt(0) - '0', delete ? "" : label);
                        }
                    });
                }
                // Width 0 with weight 1 splits each row into three equal keys.
                line.addView(key, new LayoutParams(0, height, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    public void setKeyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener listener) {
        this.listener = listener;
    }

    public interface OnNumberKeyboardListener {
        void onNumberKey(int key, String value);
    }
}
